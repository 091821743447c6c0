/*
 * Robolectric tests of the feed screen, PostListActivity, run against a freshly reset database
 * seeded with two posts. Every test reaches rows through list() and row(), which idle the main
 * looper and force a layout so view holders exist. Launched screens are read through started(),
 * which pops one recorded intent per call. setUp must clear the intents recorded during launch,
 * otherwise started() would return those before the ones a test triggers. Checks compare both what
 * the rows show and what the DAO has stored.
 */
package com.brarelia.wizard.app.post.list;

import static com.brarelia.wizard.app.post.create.FeedPostCreateTest.addPost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarelia.wizard.app.R;
import com.brarelia.wizard.app.TestSupport;
import com.brarelia.wizard.app.db.InstaDatabase;
import com.brarelia.wizard.app.messagelist.list.MessageListActivity;
import com.brarelia.wizard.app.post.create.PostCreateActivity;
import com.brarelia.wizard.app.profile.ProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import unnamed.ChatDao;
import unnamed.PostModel;
import unnamed.PostViewHolder;

// A row's drawing cache must fit in 4 screens' worth of bytes, as on a phone
@Config(qualifiers = "w400dp-h900dp")
@RunWith(RobolectricTestRunner.class)
public class FeedPostListTest {

    /**
     * DAO of the same database the activity reads, used to check what clicks write.
     */
    private ChatDao dao;
    /**
     * Kept so a test can pause and resume the feed, which is how the feed reloads after another
     * screen returns.
     */
    private ActivityController<PostListActivity> controller;
    private PostListActivity activity;

    @Before
    public void setUp() {
        // Reset before seeding, so each test sees exactly the two posts added next.
        TestSupport.resetDatabase();
        // Seeded with "5" here and "1" for tom below, the rows show "5 likes" and "1 likes"; tom
        // is added second and so is the newest.
        addPost("ann", "older", "5", "hi");
        addPost("tom", "newer", "1", "yo");
        // setup() runs create, start and resume, leaving the feed on screen.
        controller = Robolectric.buildActivity(PostListActivity.class).setup();
        activity = controller.get();
        dao = InstaDatabase.getInstance(activity).getDao();
        // Drops intents recorded while launching, so started() only returns what the test
        // triggers.
        shadowOf(activity.getApplication()).clearNextStartedActivities();
    }

    private RecyclerView list() {
        // Runs posted main-thread work first, so the adapter holds the current rows before layout.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        // A 400 by 4000 exact measure gives room to lay out both rows;
        // findViewHolderForAdapterPosition returns null for a row that was not laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 400, 4000);
        return rv;
    }

    /**
     * Re-lays out on every call, so a holder fetched after a click shows the updated row.
     */
    private PostViewHolder row(int position) {
        return (PostViewHolder) list().findViewHolderForAdapterPosition(position);
    }

    /**
     * Each call consumes one recorded intent and gives null when none is left.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsPostsNewestFirstWithTheirTexts() {
        // Tom, added last, comes first, so the feed lists newest first.
        assertEquals(2, list().getAdapter().getItemCount());
        PostViewHolder first = row(0);
        assertEquals("tom", first.usernameText.getText().toString());
        assertEquals("tom newer", first.captionText.getText().toString());
        assertEquals("1 likes", first.likeCountText.getText().toString());
        // The single seeded comment is shown with its commenter, so the second comment line and
        // the comment count stay hidden.
        assertEquals("bob yo", first.comment1Text.getText().toString());
        assertEquals(View.GONE, first.comment2Text.getVisibility());
        assertEquals(View.GONE, first.commentCountText.getVisibility());
        assertEquals("ann older", row(1).captionText.getText().toString());
    }

    @Test
    public void likeTogglesAndMovesTheCount() {
        // Row 1 is ann with 5 likes; one click turns the like on and raises the count to 6.
        row(1).likeButton.performClick();
        assertEquals("6 likes", row(1).likeCountText.getText().toString());
        // The DAO lists ann first, the reverse of the feed order, so index 0 is the post just
        // liked.
        PostModel stored = dao.getAllPosts().get(0);
        assertTrue(stored.getIsLiked());
        assertEquals(Long.valueOf(6), stored.getLikeCount());

        // A second click turns the like off and brings the count back to 5.
        row(1).likeButton.performClick();
        assertEquals("5 likes", row(1).likeCountText.getText().toString());
        assertFalse(dao.getAllPosts().get(0).getIsLiked());
    }

    @Test
    public void editOpensTheEditorAndTheFeedShowsTheChange() {
        row(0).optionsButton.performClick();
        // Picking Edit must close the options dialog and start the editor.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogEditTv).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent intent = started();
        assertEquals(PostCreateActivity.class.getName(), intent.getComponent().getClassName());

        // The editor is built from the started intent, so it loads the post that intent points to;
        // it shows the bare content "newer", not the caption with the name.
        PostCreateActivity editor = Robolectric.buildActivity(PostCreateActivity.class, intent).setup().get();
        assertEquals("newer", editor.contentEt.getText().toString());
        editor.contentEt.setText("changed");
        editor.saveButton.performClick();
        assertTrue(editor.isFinishing());

        // Pausing and resuming stands for the return from the editor, when the feed reloads from
        // the DAO.
        controller.pause().resume();
        // Saving an edit replaces the post rather than adding a third.
        assertEquals(2, dao.getAllPosts().size());
        assertEquals("tom changed", row(0).captionText.getText().toString());
    }

    @Test
    public void deleteRemovesThePostAndItsRow() {
        // Deleting row 0, tom's post, moves ann up to position 0 in both the list and the DAO.
        row(0).optionsButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogDeleteTv).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("ann", row(0).usernameText.getText().toString());
        assertEquals(1, dao.getAllPosts().size());
        assertEquals("ann", dao.getAllPosts().get(0).getName());
    }

    @Test
    public void shareOffersTheRowImageThroughTheFileProvider() {
        // On a device the public folders lie under the external root; Robolectric splits them.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        // The share button wraps an ACTION_SEND in a chooser.
        row(0).shareButton.performClick();
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image goes out as a content Uri under the app's provider authority, not as a file
        // path.
        assertEquals("content", uri.getScheme());
        assertEquals("com.brarelia.wizard.app.provider", uri.getAuthority());
    }

    @Test
    public void saveWritesTheRowImageIntoPictures() {
        // Saving must leave exactly one non-empty file in the public Pictures folder and confirm
        // with the feed_image_saved toast.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        row(0).saveButton.performClick();
        File[] files = pictures.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].length() > 0);
        assertEquals(activity.getString(R.string.feed_image_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void barButtonsOpenTheirScreensOnceAndTheMenuOpensTheDrawer() {
        // The share bar button opens the post editor and then turns itself unclickable.
        activity.shareButtonLayout.performClick();
        assertEquals(PostCreateActivity.class.getName(), started().getComponent().getClassName());
        // Blocked for touches until the re-enable runs
        assertFalse(activity.shareButtonLayout.isClickable());
        // After 900 ms of main-looper time the button must be clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertTrue(activity.shareButtonLayout.isClickable());
        activity.messageLayout.performClick();
        assertEquals(MessageListActivity.class.getName(), started().getComponent().getClassName());
        activity.instagramLayout.performClick();
        assertEquals(ProfileActivity.class.getName(), started().getComponent().getClassName());
        // The home button restarts the feed itself with FLAG_ACTIVITY_CLEAR_TOP; masking with the
        // flag checks that bit whatever other flags are set.
        activity.mainButtonLayout.performClick();
        Intent home = started();
        assertEquals(PostListActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Search and notifications start no screen, and the notification button ends up
        // unclickable.
        activity.searchLayout.performClick();
        activity.notificationButton.performClick();
        assertNull(started());
        assertFalse(activity.notificationButton.isClickable());

        // The settings bar button opens the drawer on the start side.
        activity.shareSettingsLayout.performClick();
        // The drawer slides in frame by frame as it is drawn; Robolectric does not draw by itself.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            activity.drawerLayout.computeScroll();
        }
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        activity.findViewById(R.id.feedDrawerChatsTv).performClick();
        assertEquals(MessageListActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void drawerRowsWorkWhenTheDrawerIsSwipedOpen() {
        // Opened without stepping the slide, as when the drawer is pulled by hand; its rows must
        // still respond.
        activity.drawerLayout.openDrawer(GravityCompat.START);
        activity.findViewById(R.id.feedDrawerProfileTv).performClick();
        assertEquals(ProfileActivity.class.getName(), started().getComponent().getClassName());
    }
}
