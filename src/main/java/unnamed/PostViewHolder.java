/*
 * Looks up every child view of one post row once, in the constructor, and keeps them in public
 * fields. The adapter's binding code and listeners such as SaveImageListener and
 * ShareImageListener then reach a row's views through the holder, with no repeated findViewById.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarelia.wizard.app.R;

/**
 * The item_post views that PostAdapter binds.
 */
public class PostViewHolder extends RecyclerView.ViewHolder {

    public TextView likeCountText;
    public ImageView imageView;
    public ImageView backgroundImageView;
    public ImageView profileImageView;
    public TextView usernameText;
    public TextView captionText;
    public TextView locationText;
    public TextView hashtagText;
    public TextView commentCountText;
    public TextView comment1Text;
    public TextView comment2Text;
    public TextView comment3Text;
    public TextView comment4Text;
    public View optionsButton;
    public View shareButton;
    public View commentButton;
    public View saveButton;
    public ImageView likeButton;
    // The part of the row that is saved as an image
    public View postLayout;

    /**
     * findViewById returns null for an id the inflated layout lacks, so any field can be null if
     * the row layout changes.
     */
    public PostViewHolder(View view) {
        // The base ViewHolder keeps the row as itemView.
        super(view);
        likeCountText = view.findViewById(R.id.itemPostLikeCountTv);
        imageView = view.findViewById(R.id.itemPostIv);
        backgroundImageView = view.findViewById(R.id.itemPostBackgroundIv);
        profileImageView = view.findViewById(R.id.itemPostProfileIv);
        usernameText = view.findViewById(R.id.itemPostUserNameTv);
        captionText = view.findViewById(R.id.itemPostContentTv);
        locationText = view.findViewById(R.id.itemPostLocationTv);
        // This field holds the view with id itemPostTimeTv, so anything written through
        // hashtagText appears in that view.
        hashtagText = view.findViewById(R.id.itemPostTimeTv);
        commentCountText = view.findViewById(R.id.itemPostCommentCountTv);
        comment1Text = view.findViewById(R.id.itemPostComment1Tv);
        comment2Text = view.findViewById(R.id.itemPostComment2Tv);
        comment3Text = view.findViewById(R.id.itemPostComment3Tv);
        comment4Text = view.findViewById(R.id.itemPostComment4Tv);
        // The four bar buttons are typed as plain View because only their click handling is
        // needed. likeButton stays an ImageView so its picture can be changed.
        optionsButton = view.findViewById(R.id.itemPostOptionsTv);
        shareButton = view.findViewById(R.id.itemPostShareTv);
        commentButton = view.findViewById(R.id.itemPostCommentTv);
        saveButton = view.findViewById(R.id.itemPostSaveTv);
        likeButton = view.findViewById(R.id.itemPostLikeIv);
        postLayout = view.findViewById(R.id.postLayout);
    }
}
