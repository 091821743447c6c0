/*
 * The activity binds its form and fills it from an existing post when one is passed. Taps on
 * either image start the cropper, and onActivityResult routes the cropped URI to the image that
 * was tapped, using pickingPostPic set just before the crop starts. Save checks the picture and
 * the counts, copies every field into the model, then inserts or updates it through the DAO
 * depending on whether a post came in.
 */
package com.brarelia.wizard.app.post.create;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.Toast;

import com.brarelia.wizard.app.R;
import com.brarelia.wizard.app.db.InstaDatabase;
import com.bumptech.glide.Glide;

import java.util.UUID;

import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.CropHelper;
import unnamed.PostModel;

/**
 * Writes a new post, or edits the one given as extra "postModel". Both pictures come from the
 * image crop.
 */
public class PostCreateActivity extends BaseActivity implements View.OnClickListener {

    public PostModel post;
    public Uri postPicUri;
    public Uri profilePicUri;
    // Which picture the running crop is for
    public boolean pickingPostPic;

    public ImageView postPicImage;
    public ImageView profilePicImage;
    public EditText nameEt;
    public EditText contentEt;
    public EditText locationEt;
    public EditText timeEt;
    public EditText likeCountEt;
    public EditText likePersonEt;
    public EditText commentCountEt;
    public EditText[] commentEts;
    public EditText[] commentPersonEts;
    public Switch likedSwitch;
    public View saveButton;

    /**
     * Must run after setContentView, because findViewById searches the inflated layout; the
     * comment and commenter fields sit in parallel arrays, so index i pairs comment slot i+1 with
     * its author.
     */
    public final void bindViews() {
        postPicImage = findViewById(R.id.activityPostCreatePostPicIv);
        profilePicImage = findViewById(R.id.activityPostCreateProfilePicIv);
        nameEt = findViewById(R.id.activityPostCreateNameEt);
        contentEt = findViewById(R.id.activityPostCreateContentEt);
        locationEt = findViewById(R.id.activityPostCreateLocationEt);
        timeEt = findViewById(R.id.activityPostCreateTimeEt);
        likeCountEt = findViewById(R.id.activityPostCreateLikeCountEt);
        likePersonEt = findViewById(R.id.activityPostCreateLikePersonEt);
        commentCountEt = findViewById(R.id.activityPostCreateCommentCountEt);
        commentEts = new EditText[]{findViewById(R.id.activityPostCreateComment1Et),
                findViewById(R.id.activityPostCreateComment2Et),
                findViewById(R.id.activityPostCreateComment3Et),
                findViewById(R.id.activityPostCreateComment4Et)};
        commentPersonEts = new EditText[]{findViewById(R.id.activityPostCreateCommentPerson1Et),
                findViewById(R.id.activityPostCreateCommentPerson2Et),
                findViewById(R.id.activityPostCreateCommentPerson3Et),
                findViewById(R.id.activityPostCreateCommentPerson4Et)};
        likedSwitch = findViewById(R.id.activityPostCreateLikedSw);
        saveButton = findViewById(R.id.activityPostCreateSaveBtn);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_create);

        bindViews();

        // Null means a new post; the same field later decides in save whether to insert or update.
        post = (PostModel) getIntent().getSerializableExtra("postModel");
        if (post != null) {
            nameEt.setText(post.getName());
            contentEt.setText(post.getContent());
            locationEt.setText(post.getLocation());
            timeEt.setText(post.getTime());
            likeCountEt.setText(String.valueOf(post.getLikeCount()));
            likePersonEt.setText(post.getLikePerson());
            commentCountEt.setText(String.valueOf(post.getCommentCount()));
            String[] comments = {post.getComment(), post.getComment2(), post.getComment3(), post.getComment4()};
            String[] persons = {post.getCommentPerson(), post.getCommentPerson2(), post.getCommentPerson3(), post.getCommentPerson4()};
            for (int i = 0; i < 4; i++) {
                commentEts[i].setText(comments[i]);
                commentPersonEts[i].setText(persons[i]);
            }
            // The Boolean is null-checked before unboxing, so a null stored value shows the switch
            // as off instead of throwing.
            likedSwitch.setChecked(post.getIsLiked() != null && post.getIsLiked());
            // save stores a missing profile picture as empty text, which parses to an empty Uri
            // rather than null, so re-saving an edited post writes empty text again.
            postPicUri = Uri.parse(post.getPostPicUri());
            profilePicUri = Uri.parse(post.getProfilePicUri());
            Glide.with(this).load(postPicUri).into(postPicImage);
            Glide.with(this).load(profilePicUri).into(profilePicImage);
        }

        postPicImage.setOnClickListener(this);
        profilePicImage.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        findViewById(R.id.activityPostCreateBackTv).setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v == saveButton) {
            save();
            return;
        }
        // Every registered view except the save button starts a crop; only the post image sets the
        // flag true, so a tap on the profile image targets the profile picture.
        pickingPostPic = v == postPicImage;
        // The flag is set before the crop starts because the result later arrives in
        // onActivityResult with nothing saying which image it was for.
        CropHelper.start(this);
    }

    /**
     * Only request 203 with RESULT_OK is handled; a cancelled crop or any other request leaves
     * both URIs and both images unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 203: result of the image cropper
        if (requestCode == 203 && resultCode == RESULT_OK) {
            Uri uri = CropHelper.getCropResult(data).getUri();
            if (pickingPostPic) {
                postPicUri = uri;
                Glide.with(this).load(uri).into(postPicImage);
            } else {
                profilePicUri = uri;
                Glide.with(this).load(uri).into(profilePicImage);
            }
        }
    }

    // An empty count is 0; anything else that is not a whole number throws NumberFormatException.
    public static Long parseCount(EditText editText) {
        String text = editText.getText().toString().trim();
        // The text is trimmed before parsing, so " 12 " gives 12 and blank gives 0, while "1.5" or
        // a value beyond the Long range throws; parseLong accepts a leading sign, so "-3" yields
        // -3.
        return text.isEmpty() ? 0L : Long.parseLong(text);
    }

    /**
     * Inserts a new post with a fresh id, or updates the one being edited, then closes. A post
     * needs a picture; the profile picture may stay empty.
     */
    public final void save() {
        // Checked first so nothing is written and the screen stays open when no post picture was
        // chosen; for an edited post onCreate has already set postPicUri.
        if (postPicUri == null) {
            Toast.makeText(this, R.string.feed_no_picture, Toast.LENGTH_SHORT).show();
            return;
        }
        Long likeCount;
        Long commentCount;
        // Both counts are parsed before the model is touched, so a bad count leaves an edited
        // post's fields unchanged and the screen open.
        try {
            likeCount = parseCount(likeCountEt);
            commentCount = parseCount(commentCountEt);
        } catch (NumberFormatException e) {
            Toast.makeText(this, R.string.count_error, Toast.LENGTH_SHORT).show();
            return;
        }

        // Captured before post is assigned, because after the next block post is never null and
        // could no longer tell insert from update.
        boolean isNew = post == null;
        if (isNew) {
            post = new PostModel();
            // A random UUID string becomes the primary key of the new row.
            post.setId(UUID.randomUUID().toString());
        }
        post.setName(nameEt.getText().toString());
        post.setContent(contentEt.getText().toString());
        post.setLocation(locationEt.getText().toString());
        post.setTime(timeEt.getText().toString());
        post.setLikeCount(likeCount);
        post.setLikePerson(likePersonEt.getText().toString());
        post.setCommentCount(commentCount);
        // Array index 0 goes to the unsuffixed column, index 1 to the column ending in 2, and so
        // on up to 4.
        post.setComment(commentEts[0].getText().toString());
        post.setComment2(commentEts[1].getText().toString());
        post.setComment3(commentEts[2].getText().toString());
        post.setComment4(commentEts[3].getText().toString());
        post.setCommentPerson(commentPersonEts[0].getText().toString());
        post.setCommentPerson2(commentPersonEts[1].getText().toString());
        post.setCommentPerson3(commentPersonEts[2].getText().toString());
        post.setCommentPerson4(commentPersonEts[3].getText().toString());
        post.setIsLiked(likedSwitch.isChecked());
        post.setPostPicUri(postPicUri.toString());
        // The feed parses the profile picture, so a missing one is stored as empty text.
        post.setProfilePicUri(profilePicUri == null ? "" : profilePicUri.toString());

        // The write runs on the main thread, as the database allows, so finish() follows only once
        // the row is stored.
        if (isNew)
            InstaDatabase.getInstance(this).getDao().insertPost(post);
        else
            InstaDatabase.getInstance(this).getDao().updatePost(post);
        finish();
    }
}
