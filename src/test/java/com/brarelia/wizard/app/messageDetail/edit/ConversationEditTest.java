/*
 * Drives an edit of a sent message from start to finish under Robolectric. A text is sent from the
 * conversation screen, and a long click on its row must start the editor. The editor must show the
 * stored text and save a new one to the database, and the conversation must show the new text
 * after a pause and resume. The user is inserted first because the conversation screen is opened
 * for it through the "userModel" extra, and its messages are read back by the id "u1".
 */
package com.brarelia.wizard.app.messageDetail.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.brarelia.wizard.app.R;
import com.brarelia.wizard.app.TestSupport;
import com.brarelia.wizard.app.db.InstaDatabase;
import com.brarelia.wizard.app.messageDetail.list.MessageDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ChatDao;
import unnamed.UserModel;
import unnamed.MessageAdapter;

@RunWith(RobolectricTestRunner.class)
public class ConversationEditTest {

    @Test
    public void longClickOpensEditorThatSavesTheText() {
        // Resetting first leaves "u1" with only this test's message, so get(0) at the end is the
        // message that was sent and edited.
        TestSupport.resetDatabase();
        Application app = RuntimeEnvironment.getApplication();
        ChatDao dao = InstaDatabase.getInstance(app).getDao();
        UserModel user = new UserModel();
        user.setId("u1");
        dao.insertUser(user);
        ActivityController<MessageDetailActivity> detail = Robolectric.buildActivity(MessageDetailActivity.class,
                new Intent(app, MessageDetailActivity.class).putExtra("userModel", user)).setup();
        MessageDetailActivity activity = detail.get();
        activity.messageEditText.setText("typo");
        activity.sendFromMeLayout.performClick();

        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric does not lay views out by itself, so the list is measured and laid out at a
        // fixed 1080 by 2000 size; without a layout the RecyclerView has no children and
        // findViewHolderForAdapterPosition(0) returns null.
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1080, 2000);
        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // The long click must start an activity rather than show a dialog; the captured intent is
        // then used unchanged to build the editor, so whatever extras the row put on it reach
        // MessageEditActivity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageEditActivity.class.getName(), started.getComponent().getClassName());

        MessageEditActivity edit = Robolectric.buildActivity(MessageEditActivity.class, started).setup().get();
        assertEquals("typo", edit.messageEditText.getText().toString());
        edit.messageEditText.setText("fixed");
        edit.findViewById(R.id.messageEditSaveBtn).performClick();

        // Saving must both finish the editor and write through the same DAO, which is checked in
        // the database before the conversation screen is touched again.
        assertTrue(edit.isFinishing());
        assertEquals("fixed", dao.getMessagesByUser("u1").get(0).getMessage());
        // The test relies on the pause and resume cycle to bring the edited text into the list;
        // the list is laid out again so that position 0 has a freshly bound holder to read.
        detail.pause().resume();
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1080, 2000);
        MessageAdapter.Holder row = (MessageAdapter.Holder) activity.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("fixed", row.messageText.getText().toString());
    }
}
