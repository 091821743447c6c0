/*
 * Binds a list of post records to RecyclerView rows and provides the actions those rows trigger.
 * onCreateViewHolder inflates item_post into a PostViewHolder, and onBindViewHolder fills that
 * holder from the post at the given position, hiding each optional text view whose value is null
 * or empty. The click listeners built during binding are each given this adapter along with the
 * post, position or holder, which exposes showEditDialog, shareImage and saveViewAsImage to them.
 * shareImage relies on saveViewAsImage to get a PNG of the row before sending it. The public
 * context and posts fields are shared by all of these paths.
 */
package com.brarelia.wizard.app.post.list;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.brarelia.wizard.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import unnamed.CommentListener;
import unnamed.DeletePostListener;
import unnamed.EditOptionsListener;
import unnamed.EditPostListener;
import unnamed.LikeListener;
import unnamed.PostModel;
import unnamed.PostViewHolder;
import unnamed.SaveImageListener;
import unnamed.ShareImageListener;

public class PostAdapter extends RecyclerView.Adapter<PostViewHolder>
{
    /**
     * Used for string resources, Glide requests, the edit dialog and starting the share chooser,
     * and reachable by the listeners through the adapter they receive.
     */
    public Context context;
    /**
     * Holds the caller's list itself rather than a copy, so onBindViewHolder and getItemCount
     * always read its current contents.
     */
    public List<PostModel> posts;

    public PostAdapter(Context context, List<PostModel> posts)
    {
        this.context = context;
        this.posts = posts;
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params declared in item_post are resolved.
        View view = inflater.inflate(R.layout.item_post, parent, false);
        return new PostViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PostViewHolder holder, final int position)
    {
        // Each view is set in both branches of every check below, because a recycled holder still
        // carries the text and visibility of the post it showed before.
        final PostModel post = posts.get(position);

        // getLikeCount is unboxed here, so a null count throws. When it is above zero, getLikePerson
        // must also be non-null for the equals check below.
        if (post.getLikeCount() > 0L)
        {
            holder.likeCountText.setVisibility(View.VISIBLE);

            if (!post.getLikePerson().equals(""))
            {
                // The %,d pattern groups digits with the default locale's separator, so 1234567
                // becomes "1,234,567" in an English locale.
                String likes = String.format("%,d", post.getLikeCount());
                // post_like_with receives the person first and the formatted count second, and the
                // result is parsed as HTML, so markup in the resource or in the name is rendered.
                String likeCount = String.format(context.getString(R.string.post_like_with), post.getLikePerson(), likes);
                holder.likeCountText.setText(Html.fromHtml(likeCount));
            }
            else
            {
                String likes = String.format("%,d", post.getLikeCount());
                String likeCount = String.format(context.getString(R.string.post_like_single), likes);
                holder.likeCountText.setText(Html.fromHtml(likeCount));
            }
        }
        else
        {
            holder.likeCountText.setVisibility(View.GONE);
        }

        // Load image
        Glide.with(context)
                .load(Uri.parse(post.getPostPicUri()))
                .apply(new RequestOptions().placeholder(R.drawable.null_icon))
                .into(holder.imageView);

        // Load background image
        Glide.with(context)
                .load(Uri.parse(post.getPostPicUri()))
                .apply(new RequestOptions().placeholder(R.drawable.null_icon))
                .into(holder.backgroundImageView);

        // User profile
        Glide.with(context)
                .load(Uri.parse(post.getProfilePicUri()))
                .into(holder.profileImageView);
        // The name is set as plain text here, while the caption below formats the same name into
        // post_content and parses it as HTML.
        holder.usernameText.setText(post.getName());

        // Caption
        if (post.getContent() != null && !post.getContent().equals(""))
        {
            holder.captionText.setVisibility(View.VISIBLE);
            // post_content takes the name and then the content, in that order.
            String captionText = String.format(context.getString(R.string.post_content), post.getName(), post.getContent());
            holder.captionText.setText(Html.fromHtml(captionText));
        }
        else
        {
            holder.captionText.setVisibility(View.GONE);
        }

        // Location
        if (post.getLocation() != null && !post.getLocation().equals(""))
        {
            holder.locationText.setVisibility(View.VISIBLE);
            holder.locationText.setText(post.getLocation());
        }
        else
        {
            holder.locationText.setVisibility(View.GONE);
        }

        // Hashtag
        if (post.getTime() != null && !post.getTime().equals(""))
        {
            // hashtagText shows the value of getTime, under the same null-or-empty rule as the
            // location.
            holder.hashtagText.setVisibility(View.VISIBLE);
            holder.hashtagText.setText(post.getTime());
        }
        else
        {
            holder.hashtagText.setVisibility(View.GONE);
        }

        // Comments
        if (post.getCommentCount() != 0L)
        {
            // Only a count of exactly zero hides this row, unlike the like row, which needs a
            // count above zero.
            holder.commentCountText.setVisibility(View.VISIBLE);
            String commentCount = String.format(context.getString(R.string.post_comment_show), post.getCommentCount());
            holder.commentCountText.setText(Html.fromHtml(commentCount));
        }
        else
        {
            holder.commentCountText.setVisibility(View.GONE);
        }

        // Comment 1
        if (post.getComment() != null && !post.getComment().equals(""))
        {
            // The four comment slots follow one pattern: each is hidden when its text is null or
            // empty, whatever its person value is, and is otherwise formatted through post_comment
            // with the person and the text.
            holder.comment1Text.setVisibility(View.VISIBLE);
            String comment = String.format(context.getString(R.string.post_comment), post.getCommentPerson(), post.getComment());
            holder.comment1Text.setText(Html.fromHtml(comment));
        }
        else
        {
            holder.comment1Text.setVisibility(View.GONE);
        }

        // Comment 2
        if (post.getComment2() != null && !post.getComment2().equals(""))
        {
            holder.comment2Text.setVisibility(View.VISIBLE);
            String comment = String.format(context.getString(R.string.post_comment), post.getCommentPerson2(), post.getComment2());
            holder.comment2Text.setText(Html.fromHtml(comment));
        }
        else
        {
            holder.comment2Text.setVisibility(View.GONE);
        }

        // Comment 3
        if (post.getComment3() != null && !post.getComment3().equals(""))
        {
            holder.comment3Text.setVisibility(View.VISIBLE);
            String comment = String.format(context.getString(R.string.post_comment), post.getCommentPerson3(), post.getComment3());
            holder.comment3Text.setText(Html.fromHtml(comment));
        }
        else
        {
            holder.comment3Text.setVisibility(View.GONE);
        }

        // Comment 4
        if (post.getComment4() != null && !post.getComment4().equals(""))
        {
            holder.comment4Text.setVisibility(View.VISIBLE);
            String comment = String.format(context.getString(R.string.post_comment), post.getCommentPerson4(), post.getComment4());
            holder.comment4Text.setText(Html.fromHtml(comment));
        }
        else
        {
            holder.comment4Text.setVisibility(View.GONE);
        }

        // Setup the post options
        holder.optionsButton.setOnClickListener(new EditOptionsListener(this, post, position));
        // Share and save are built with the holder, which carries the postLayout that
        // saveViewAsImage snapshots, while the comment and options listeners get the post.
        holder.shareButton.setOnClickListener(new ShareImageListener(this, holder));
        holder.commentButton.setOnClickListener(new CommentListener(this, post));
        holder.saveButton.setOnClickListener(new SaveImageListener(this, holder));
        try
        {
            // A null liked flag counts as not liked, so the outline heart is shown.
            if (post.getIsLiked() != null && post.getIsLiked())
            {
                // The drawable is cast to BitmapDrawable to extract its bitmap; if the lookup or
                // the cast throws, the empty catch skips the image update for this bind.
                holder.likeButton.setImageBitmap(((BitmapDrawable) context.getResources().getDrawable(R.drawable.direct_heart)).getBitmap());
            }
            else
            {
                holder.likeButton.setImageBitmap(((BitmapDrawable) context.getResources().getDrawable(R.drawable.instagram_heart_outline_243)).getBitmap());
            }
        }
        catch (Exception e)
        {}
        try
        {
            // The like listener receives the same post object and holder that were bound here.
            holder.likeButton.setOnClickListener(new LikeListener(this, post, holder));
        }
        catch (Exception e)
        {}
    }

    /**
     * Builds a new title-less dialog from dialog_edit on each call. The edit and delete entries
     * each get a listener holding this adapter, the post and the dialog, and delete also gets the
     * list position. The dialog is shown immediately.
     */
    public final void showEditDialog(final PostModel post, final int postPosition)
    {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_edit);

        // The size is applied after setContentView, so the window spans the full width and wraps
        // its content height.
        dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        dialog.findViewById(R.id.dialogEditTv).setOnClickListener(new EditPostListener(this, post, dialog));
        dialog.findViewById(R.id.dialogDeleteTv).setOnClickListener(new DeletePostListener(this, post, dialog, postPosition));

        dialog.show();
    }

    @Override
    public int getItemCount()
    {
        // Reads the size of the live list, so it matches whatever posts holds when RecyclerView
        // asks.
        return posts.size();
    }

    public void shareImage(PostViewHolder holder)
    {
        try
        {
            // The directory name ".nomedia" is passed as the public external-storage directory
            // that receives the snapshot.
            File file = saveViewAsImage(holder, ".nomedia");

            // The authority is the package name plus ".provider", and it must match a FileProvider
            // declared in the manifest, or getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(context,
                    context.getApplicationContext().getPackageName() + ".provider",
                    file);

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            context.startActivity(Intent.createChooser(share, context.getResources().getString(R.string.share)));
        }
        catch (Exception e) { }
    }

    /**
     * Writes a snapshot of the row's postLayout into a public external-storage directory named by
     * customDirectoryPath and returns that file, or null when writing failed.
     */
    public File saveViewAsImage(PostViewHolder holder, String customDirectoryPath)
    {
        String customDirectoryImagePath = Environment.getExternalStoragePublicDirectory(customDirectoryPath).getPath();
        File file = new File(customDirectoryImagePath);
        // The result of mkdirs is not checked; if the directory is still missing, createNewFile
        // below throws IOException and the method returns null.
        if (!file.exists())
        {
            file.mkdirs();
        }

        View view = holder.postLayout;
        // Enabling the drawing cache makes getDrawingCache render the view into a bitmap; the
        // finally block disables it again on both the success and the failure path.
        view.setDrawingCacheEnabled(true);
        Bitmap viewBitmap = view.getDrawingCache();

        // The millisecond timestamp keeps repeated saves from overwriting each other, e.g.
        // "ImageName123.png" and then "ImageName124.png".
        File savePath = new File(file, ("ImageName" + System.currentTimeMillis() + ".png"));
        try
        {
            if (!savePath.exists())
                savePath.createNewFile();

            FileOutputStream fos = new FileOutputStream(savePath);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            viewBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            view.invalidate();
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return null;
        }
        finally
        {
            view.setDrawingCacheEnabled(false);
        }
        // Reached only when the write succeeded; the IOException path has already returned null.
        return savePath;
    }
}
