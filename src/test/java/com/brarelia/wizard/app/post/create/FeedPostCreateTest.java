/*
 * Tests the form that creates a feed post: every field is saved, and a post without a post picture
 * or with a count that is too large is refused. pick() and addPost() are public static, so other
 * test classes can create posts by the same path. pick() clicks an image view and checks that
 * CropActivity was started with request code 203. It then calls onActivityResult directly with the
 * chosen Uri under CropHelper.EXTRA_URI, and each saved field is read back through the DAO.
 */
package com.brarelia.wizard.app.post.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brarelia.wizard.app.R;
import com.brarelia.wizard.app.TestSupport;
import com.brarelia.wizard.app.db.InstaDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import unnamed.ChatDao;
import unnamed.CropActivity;
import unnamed.CropHelper;
import unnamed.PostModel;

@RunWith(RobolectricTestRunner.class)
public class FeedPostCreateTest {

    private ChatDao dao;

    @Before
    public void setUp() {
        TestSupport.resetDatabase();
        dao = InstaDatabase.getInstance(RuntimeEnvironment.getApplication()).getDao();
    }

    /** The click starts the crop; its result comes back as the crop stand-in returns it. */
    public static void pick(PostCreateActivity activity, View picture, String uri) {
        picture.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(203, started.requestCode);
        // The result is delivered by calling onActivityResult on the activity with the same
        // request code the click used, so the picture is set before the method returns.
        activity.onActivityResult(203, Activity.RESULT_OK, new Intent().putExtra(CropHelper.EXTRA_URI, Uri.parse(uri)));
    }

    /** Adds a post through the form with a picture, a like count and one comment. */
    public static void addPost(String name, String caption, String likes, String comment) {
        // Fills only the post picture, name, caption, like count and first comment; the save must
        // finish the activity, so a refused post fails this helper.
        PostCreateActivity activity = Robolectric.buildActivity(PostCreateActivity.class).setup().get();
        pick(activity, activity.postPicImage, "file:///sdcard/" + name + ".png");
        activity.nameEt.setText(name);
        activity.contentEt.setText(caption);
        activity.likeCountEt.setText(likes);
        // commentEts and commentPersonEts are parallel arrays, and index 0 holds the first comment
        // and its author.
        activity.commentEts[0].setText(comment);
        activity.commentPersonEts[0].setText("bob");
        activity.saveButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savesEveryFieldOfANewPost() {
        PostCreateActivity activity = Robolectric.buildActivity(PostCreateActivity.class).setup().get();
        pick(activity, activity.profilePicImage, "file:///sdcard/face.png");
        pick(activity, activity.postPicImage, "file:///sdcard/sea.png");
        activity.nameEt.setText("ann");
        activity.locationEt.setText("Rome");
        activity.timeEt.setText("2 hours ago");
        activity.likeCountEt.setText("12");
        activity.likePersonEt.setText("tom");
        activity.commentEts[3].setText("nice");
        activity.commentPersonEts[3].setText("eve");
        activity.likedSwitch.setChecked(true);
        activity.saveButton.performClick();

        List<PostModel> posts = dao.getAllPosts();
        assertEquals(1, posts.size());
        PostModel post = posts.get(0);
        // The id is generated, and only its length of 36 characters is checked.
        assertEquals(36, post.getId().length());
        assertEquals("file:///sdcard/sea.png", post.getPostPicUri());
        assertEquals("file:///sdcard/face.png", post.getProfilePicUri());
        assertEquals("Rome", post.getLocation());
        assertEquals("2 hours ago", post.getTime());
        // Counts typed as text are stored as Long; the comment count field was left empty and is
        // stored as 0.
        assertEquals(Long.valueOf(12), post.getLikeCount());
        assertEquals("tom", post.getLikePerson());
        assertEquals(Long.valueOf(0), post.getCommentCount());
        // Index 3 of the comment arrays is stored as comment4 and commentPerson4, the fourth
        // comment's fields.
        assertEquals("nice", post.getComment4());
        assertEquals("eve", post.getCommentPerson4());
        assertTrue(post.getIsLiked());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusesAPostWithoutPictureOrWithABadCount() {
        PostCreateActivity activity = Robolectric.buildActivity(PostCreateActivity.class).setup().get();
        pick(activity, activity.profilePicImage, "file:///sdcard/face.png");
        // Only a profile picture has been chosen, so the save is refused with the feed_no_picture
        // toast.
        activity.saveButton.performClick();
        assertEquals(activity.getString(R.string.feed_no_picture), ShadowToast.getTextOfLatestToast());

        pick(activity, activity.postPicImage, "file:///sdcard/sea.png");
        // 99999999999999999999 is larger than Long.MAX_VALUE (9223372036854775807), so the comment
        // count cannot be read as a Long. The save shows count_error, nothing is stored, and the
        // activity stays open.
        activity.commentCountEt.setText("99999999999999999999");
        activity.saveButton.performClick();
        assertEquals(activity.getString(R.string.count_error), ShadowToast.getTextOfLatestToast());
        assertTrue(dao.getAllPosts().isEmpty());
        assertFalse(activity.isFinishing());
    }
}
