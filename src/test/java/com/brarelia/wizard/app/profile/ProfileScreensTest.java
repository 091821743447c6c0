/*
 * Robolectric tests of the profile screen and its editor, which share one user record under the id
 * "userProfile". Either storeProfile writes that record straight to the DAO or the editor saves
 * it. openProfile then builds ProfileActivity, which shows the stored record or, when none exists,
 * the own-profile layout with no photo grid. The editor's avatar and photo pickers are answered by
 * feeding results through ShadowActivity.receiveResult, so no other activity actually runs. Each
 * test starts from a reset database.
 */
package com.brarelia.wizard.app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.brarelia.wizard.app.R;
import com.brarelia.wizard.app.TestSupport;
import com.brarelia.wizard.app.db.InstaDatabase;
import com.brarelia.wizard.app.profile.create.ProfileCreateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.ChatDao;
import unnamed.CropHelper;
import unnamed.UserModel;
import unnamed.PhotoPickerActivity;

@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    private ChatDao dao;

    @Before
    public void setUp() {
        TestSupport.resetDatabase();
        // Taken from the application, since setUp runs before any activity exists.
        dao = InstaDatabase.getInstance(RuntimeEnvironment.getApplication()).getDao();
    }

    private static ProfileActivity openProfile() {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // A 900 px width with unspecified height lets the grid grow to its full content, so every
        // photo gets a child view and getChildCount counts them all.
        activity.postList.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        activity.postList.layout(0, 0, 900, activity.postList.getMeasuredHeight());
        // Idled after layout so posted work has run before the test reads views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ProfileCreateActivity openEditor() {
        return Robolectric.buildActivity(ProfileCreateActivity.class).setup().get();
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both read as hidden.
     */
    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * Writes the record under the id the screens read, with counts 1, 2 and 3, follow status 0, an
     * empty avatar and the given photos in order; mine decides whether it is the user's own
     * profile.
     */
    private void storeProfile(boolean mine, String... photos) {
        UserModel p = new UserModel();
        p.setId("userProfile");
        p.setProfilePic("");
        p.setIsMyProfile(mine);
        p.setIsVerified(false);
        p.setPostCount(1L);
        p.setFollowerCount(2L);
        p.setFollowingCount(3L);
        p.setFollowStatus(0);
        // Copied into an ArrayList, which, unlike the fixed-size Arrays.asList view, can grow.
        p.setImageList(new ArrayList<>(Arrays.asList(photos)));
        dao.insertUser(p);
    }

    @Test
    public void withNoProfileTheOwnLayoutShowsAndMoreOpensTheEditor() {
        ProfileActivity activity = openProfile();

        // With no stored record the own-profile layout shows and every follow button is hidden.
        assertTrue(shown(activity.meToolbar) && shown(activity.editLabelTv) && shown(activity.addImage));
        assertFalse(shown(activity.otherToolbar) || shown(activity.followLayout) || shown(activity.followFullLayout));
        // No adapter is set when there is no record, so the grid has no rows.
        assertNull(activity.postList.getAdapter());

        activity.meMoreButton.performClick();
        assertEquals(ProfileCreateActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editorSavesEveryFieldAndTheProfileShowsThem() {
        ProfileCreateActivity editor = openEditor();
        ShadowActivity shadow = shadowOf(editor);
        editor.userNameEt.setText("wizard");
        editor.nameSurnameEt.setText("Sam Wise");
        editor.descEt.setText("Fake profile");
        editor.postCountEt.setText("9999");
        editor.followerCountEt.setText("25400");
        // The padded values check trimming: " 3200000 " must still parse, and " anna " is stored
        // as "anna".
        editor.followingCountEt.setText(" 3200000 ");
        editor.followedByEt.setText(" anna ");
        editor.myProfileSwitch.setChecked(true);
        editor.verifiedSwitch.setChecked(true);

        // Tapping the avatar starts the cropper for a result; the test answers with a Uri under
        // CropHelper.EXTRA_URI.
        editor.avatarImage.performClick();
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra(CropHelper.EXTRA_URI, Uri.parse("file:///avatar.png")));
        // Idled so the delivered result is handled before the next step.
        shadowOf(Looper.getMainLooper()).idle();
        editor.addIcon.performClick();
        // Adding photos starts PhotoPickerActivity with request code 233, whose answer carries the
        // Uri strings under "SELECTED_PHOTOS".
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(233, picker.requestCode);
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS",
                new ArrayList<>(Arrays.asList("file:///1.png", "file:///2.png", "file:///3.png"))));
        editor.saveButton.performClick();
        assertTrue(editor.isFinishing());

        UserModel stored = dao.getUserById("userProfile");
        assertEquals("file:///avatar.png", stored.getProfilePic());
        // No follow state was chosen in the editor, so 0 is stored.
        assertEquals(Integer.valueOf(0), stored.getFollowStatus());
        assertEquals("anna", stored.getFollowedBy());
        assertEquals(Arrays.asList("file:///1.png", "file:///2.png", "file:///3.png"), stored.getImageList());

        ProfileActivity profile = openProfile();
        String bin = profile.getString(R.string.bin);
        String mln = profile.getString(R.string.mln);
        assertEquals("wizard", profile.meIdTv.getText().toString());
        assertEquals("Sam Wise", profile.nameTv.getText().toString());
        assertEquals("Fake profile", profile.descriptionTv.getText().toString());
        assertEquals("9999", profile.postCountTv.getText().toString());
        // Large counts are shortened with the remainder dropped: 25400 shows as "25" plus the bin
        // string and 3200000 as "3" plus the mln string, while 9999 shows unchanged.
        assertEquals("25" + bin, profile.followerCountTv.getText().toString());
        assertEquals("3" + mln, profile.followingCountTv.getText().toString());
        assertEquals("Followed by anna", profile.followedByTv.getText().toString());
        assertTrue(shown(profile.verifiedIcon));
        // Three picked photos give three grid children.
        assertEquals(3, profile.postList.getChildCount());

        // The tag tab has no items, and the grid tab brings the three photos back.
        profile.tagButton.performClick();
        assertEquals(0, profile.postList.getAdapter().getItemCount());
        profile.gridButton.performClick();
        assertEquals(3, profile.postList.getAdapter().getItemCount());
    }

    @Test
    public void someoneElsesProfileCyclesThroughTheFourFollowStates() {
        // The editor loads this stored record; turning the switch off and saving makes it someone
        // else's profile.
        storeProfile(true);
        ProfileCreateActivity editor = openEditor();
        editor.myProfileSwitch.setChecked(false);
        editor.saveButton.performClick();
        assertTrue(editor.isFinishing());

        ProfileActivity activity = openProfile();
        assertTrue(shown(activity.otherToolbar) && !shown(activity.meToolbar) && !shown(activity.editLabelTv));
        // Indexed by follow status 0 to 3, each entry being the button shown for that status.
        View[] buttons = {activity.followLayout, activity.followedLayout, activity.followBackLayout, activity.followFullLayout};
        // Clicking the button of the current status moves to (status + 1) % 4, so the button of
        // status 3 wraps to 0. After each click only the new status's button shows and the DAO
        // holds the new status.
        for (int state = 0; state < 4; state++) {
            int next = (state + 1) % 4;
            buttons[state].performClick();
            for (int i = 0; i < 4; i++) {
                assertEquals("state " + next + " button " + i, i == next, shown(buttons[i]));
            }
            assertEquals(Integer.valueOf(next), dao.getUserById("userProfile").getFollowStatus());
        }

        // At "Message" (state 3), made my own profile again: no follow button stays.
        for (int state = 0; state < 3; state++)
            buttons[state].performClick();
        // The editor reloads status 3 along with the record, then saves it as the user's own.
        ProfileCreateActivity mine = openEditor();
        mine.myProfileSwitch.setChecked(true);
        mine.saveButton.performClick();
        activity.loadProfile(); // as onResume does on return
        // On the user's own profile the Message button stays hidden even with status 3 stored.
        assertFalse(shown(activity.followFullLayout));
    }

    @Test
    public void clickingAPhotoInTheEditorRemovesIt() {
        storeProfile(true, "file:///1.png", "file:///2.png", "file:///3.png");
        ProfileCreateActivity editor = openEditor();
        // Measured and laid out so the photo grid has child views to click.
        editor.photoList.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        editor.photoList.layout(0, 0, 900, editor.photoList.getMeasuredHeight());

        // The grid shows the newest first; the stored order stays, and new photos come after it.
        editor.photoList.getChildAt(0).performClick();
        // The picker result adds 4.png after the stored photos.
        editor.addIcon.performClick();
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList("file:///4.png"))));
        editor.saveButton.performClick();
        // Child 0 was 3.png, so 1.png and 2.png remain, followed by 4.png.
        assertEquals(Arrays.asList("file:///1.png", "file:///2.png", "file:///4.png"), dao.getUserById("userProfile").getImageList());
    }

    @Test
    public void aCountThatIsNoNumberIsRefusedAndTheEditorStays() {
        ProfileCreateActivity editor = openEditor();
        editor.postCountEt.setText("12");
        // "1.5" is no whole number, so the save is refused even though "12" is valid.
        editor.followerCountEt.setText("1.5");
        editor.saveButton.performClick();

        assertEquals(editor.getString(R.string.count_error), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        // Nothing is stored when any count is refused.
        assertNull(dao.getUserById("userProfile"));
    }
}
