/*
 * Exercises the conversation screen for one stored user: the text watcher on the input, sending
 * text, hearts, photos and extra rows on either side, and how the adapter shows each stored
 * message. setUp resets the database, inserts user "u1" and opens MessageDetailActivity with that
 * user as the "userModel" extra. row() runs pending main-thread work and lays the list out so a
 * holder exists for a position. clickInDialog() presses a view in the newest dialog and checks
 * that it closed, and stored() reads the user's messages back in the order the tests index them.
 */
package com.brarelia.wizard.app.messageDetail.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import unnamed.ChatDao;
import unnamed.CropActivity;
import unnamed.CropHelper;
import unnamed.UserModel;
import unnamed.MessageAdapter;
import unnamed.MessageModel;

@RunWith(RobolectricTestRunner.class)
public class ConversationTest {

    private ChatDao dao;
    private MessageDetailActivity activity;

    @Before
    public void setUp() {
        TestSupport.resetDatabase();
        Application app = RuntimeEnvironment.getApplication();
        dao = InstaDatabase.getInstance(app).getDao();
        UserModel user = new UserModel();
        user.setId("u1");
        user.setUserName("ann");
        user.setName("Ann Lee");
        dao.insertUser(user);
        activity = Robolectric.buildActivity(MessageDetailActivity.class,
                new Intent(app, MessageDetailActivity.class).putExtra("userModel", user)).setup().get();
    }

    /**
     * Runs pending main-thread work, then lays the list out at 1080 by 4000 so that several rows
     * fit; a position that is not laid out yields null, and the cast assumes the adapter's holders
     * are MessageAdapter.Holder.
     */
    private MessageAdapter.Holder row(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1080, 4000);
        return (MessageAdapter.Holder) activity.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /**
     * Side choosers and extra dialogs are reached through ShadowDialog.getLatestDialog, so this
     * only acts on the dialog opened most recently; the second assertion checks that the choice
     * dismissed it.
     */
    private void clickInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The tests take this list to be in send order, e.g. index 0 is "hi" and index 1 is "hello
     * back" in sendsTextsFromMeAndToMe.
     */
    private List<MessageModel> stored() {
        return dao.getMessagesByUser("u1");
    }

    @Test
    public void textWatcherSwapsIconsForSendButtons() {
        assertEquals(View.GONE, activity.sendLayout.getVisibility());
        // Typing "hi" hides the mic, gallery and camera icons and shows the send buttons; clearing
        // the text brings the mic back and hides the send buttons again.
        activity.messageEditText.setText("hi");
        assertEquals(View.GONE, activity.micIcon.getVisibility());
        assertEquals(View.GONE, activity.galleryIcon.getVisibility());
        assertEquals(View.GONE, activity.cameraIcon.getVisibility());
        assertEquals(View.VISIBLE, activity.sendLayout.getVisibility());
        activity.messageEditText.setText("");
        assertEquals(View.VISIBLE, activity.micIcon.getVisibility());
        assertEquals(View.GONE, activity.sendLayout.getVisibility());
    }

    @Test
    public void sendsTextsFromMeAndToMe() {
        activity.messageEditText.setText("hi");
        activity.sendFromMeLayout.performClick();
        activity.messageEditText.setText("hello back");
        activity.sendToMeLayout.performClick();

        List<MessageModel> messages = stored();
        assertEquals(2, messages.size());
        assertEquals("hi", messages.get(0).getMessage());
        assertTrue(messages.get(0).getIsMyMessage());
        assertTrue(!messages.get(1).getIsMyMessage());
        // Each send clears the input, so the second send leaves it empty.
        assertEquals("", activity.messageEditText.getText().toString());
        assertEquals("hi", row(0).messageText.getText().toString());
        // The avatar shows only on the other side's rows: row 0 was sent from me and hides it,
        // while row 1 was sent to me and shows it.
        assertEquals(View.GONE, row(0).avatarImage.getVisibility());
        assertEquals(View.VISIBLE, row(1).avatarImage.getVisibility());

        // Sending also updates the stored user: its last message becomes the latest text sent on
        // either side ("hello back" here, sent to me), and its date is set.
        UserModel user = dao.getUserById("u1");
        assertEquals("hello back", user.getLastMessage());
        assertTrue(user.getDate() != null);
    }

    @Test
    public void sendsAHeart() {
        // The heart icon first opens a side chooser; picking dialogFromMeTv stores a message with
        // extra type EXTRA_HEART on my side, and its row shows the heart image in place of the
        // text.
        activity.heartIcon.performClick();
        clickInDialog(R.id.dialogFromMeTv);

        MessageModel heart = stored().get(0);
        assertEquals(Integer.valueOf(MessageModel.EXTRA_HEART), heart.getExtraType());
        assertTrue(heart.getIsMyMessage());
        assertEquals(View.VISIBLE, row(0).heartImage.getVisibility());
        assertEquals(View.GONE, row(0).messageText.getVisibility());
    }

    @Test
    public void sendsACroppedPhotoOnTheChosenSide() {
        // The gallery path needs these permissions; deniedPermissionShowsToastAndNoCrop shows the
        // outcome when none are granted.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.galleryIcon.performClick();
        // dialoToMeTv is the id as it stands in the layout; it picks the other side, so the stored
        // photo has isMyMessage false.
        clickInDialog(R.id.dialoToMeTv);

        // The pick starts CropActivity for a result with request code 203; the test feeds back
        // RESULT_OK with a Uri under CropHelper.EXTRA_URI, and the activity stores that Uri's
        // string as the photo.
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        assertEquals(CropActivity.class.getName(), crop.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(CropHelper.EXTRA_URI, Uri.parse("file:///tmp/p.png")));

        MessageModel photo = stored().get(0);
        assertEquals("file:///tmp/p.png", photo.getPhoto());
        assertTrue(!photo.getIsMyMessage());
        assertEquals(View.VISIBLE, row(0).photoImage.getVisibility());
    }

    @Test
    public void deniedPermissionShowsToastAndNoCrop() {
        // With no permissions granted, the camera choice shows the chat_permission_denied toast,
        // starts nothing for a result and stores no message.
        activity.cameraIcon.performClick();
        clickInDialog(R.id.dialogFromMeTv);

        assertEquals(activity.getString(R.string.chat_permission_denied), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(stored().isEmpty());
    }

    @Test
    public void extrasAddTimeLabelTypingAndSeen() {
        activity.plusIcon.performClick();
        // The time dialog pre-fills its field with the current time, e.g. "Today 9:41 AM"; the
        // test overwrites it so that the stored value is fixed.
        String now = ShadowDialog.getLatestDialog().<android.widget.EditText>findViewById(R.id.dialogTimeEt).getText().toString();
        assertTrue(now, now.matches(activity.getString(R.string.Today) + " \\d{1,2}:\\d\\d [AP]M"));
        ShadowDialog.getLatestDialog().<android.widget.EditText>findViewById(R.id.dialogTimeEt).setText("Today 9:41 AM");
        // Three extras are added in order: a time label from the plus dialog, a typing row from
        // the profile extra layout, and a seen row again from the plus dialog.
        clickInDialog(R.id.dialogTimeLl);
        activity.postProfileExtraLayout.performClick();
        clickInDialog(R.id.dialogTypingLl);
        activity.plusIcon.performClick();
        clickInDialog(R.id.dialogSeenLl);

        List<MessageModel> messages = stored();
        assertEquals("Today 9:41 AM", messages.get(0).getExtraStr());
        assertEquals(Integer.valueOf(MessageModel.EXTRA_TYPING), messages.get(1).getExtraType());
        // The typing row is stored on the other side, which is why its row shows the avatar.
        assertTrue(!messages.get(1).getIsMyMessage());
        assertEquals(Integer.valueOf(MessageModel.EXTRA_SEEN), messages.get(2).getExtraType());
        // Time and seen rows hide the normal bubble row and show only their own text, while the
        // typing row shows the chat_typing string.
        assertEquals("Today 9:41 AM", row(0).timeText.getText().toString());
        assertEquals(View.GONE, row(0).row.getVisibility());
        assertEquals(activity.getString(R.string.chat_typing), row(1).messageText.getText().toString());
        assertEquals(View.VISIBLE, row(1).avatarImage.getVisibility());
        assertEquals(View.VISIBLE, row(2).seenText.getVisibility());
        assertEquals(View.GONE, row(2).row.getVisibility());
    }
}
