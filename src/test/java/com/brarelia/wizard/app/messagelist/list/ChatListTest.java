/*
 * Tests the chat list: the path from the feed to it and on to the user editor, how each user row
 * is shown, the long-click dialog that edits or deletes a user, and a hint overlay that appears
 * once. The user() helper inserts a user whose user name equals its id, with the given verified
 * and unread flags and a date in milliseconds. row() idles the main looper and lays the list out
 * so that a MessageViewHolder exists for a position.
 */
package com.brarelia.wizard.app.messagelist.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.brarelia.wizard.app.R;
import com.brarelia.wizard.app.TestSupport;
import com.brarelia.wizard.app.db.InstaDatabase;
import com.brarelia.wizard.app.messagelist.create.UserCreateActivity;
import com.brarelia.wizard.app.post.list.PostListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Date;

import unnamed.ChatDao;
import unnamed.UserModel;
import unnamed.MessageModel;
import unnamed.MessageViewHolder;
import unnamed.Prefs;
import unnamed.TutorialView;

@RunWith(RobolectricTestRunner.class)
public class ChatListTest {

    private ChatDao dao;

    @Before
    public void setUp() {
        TestSupport.resetDatabase();
        dao = InstaDatabase.getInstance(RuntimeEnvironment.getApplication()).getDao();
    }

    /**
     * In every test here, the user with the later date is at position 0 (e.g. ann at 2000 above
     * bob at 1000).
     */
    private void user(String id, String name, boolean verified, boolean unread, long date) {
        UserModel m = new UserModel();
        m.setId(id);
        m.setUserName(id);
        m.setName(name);
        m.setIsVerified(verified);
        m.setIsUnReaded(unread);
        m.setDate(new Date(date));
        dao.insertUser(m);
    }

    /**
     * Lays the list out at 1080 by 4000 after running pending main-thread work; the cast assumes
     * the adapter's holders are MessageViewHolder.
     */
    private MessageViewHolder row(MessageListActivity activity, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1080, 4000);
        return (MessageViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void feedOpensChatListWhichOpensUserEditor() {
        PostListActivity feed = Robolectric.buildActivity(PostListActivity.class).setup().get();
        // The feed's message layout starts MessageListActivity, and the captured intent is used to
        // build it.
        feed.messageLayout.performClick();
        Intent next = shadowOf(feed).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), next.getComponent().getClassName());

        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class, next).setup().get();
        list.findViewById(R.id.messageListAddTv).performClick();
        assertEquals(UserCreateActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listsUsersWithMarksButNotTheProfile() {
        // "userProfile" is stored like any other user, but the item count of 2 shows the list
        // leaves it out.
        user("userProfile", "Me", true, true, 3000);
        // ann gets the newest date, so it is row 0, and bob's date of 1000 ms puts it below.
        user("ann", "Ann Lee", true, true, System.currentTimeMillis() - 7500000L);
        user("bob", "Bob Ray", false, false, 1000);
        // The last message is set by updating the stored user; the subtitle and time texts
        // together must read "hi • 2h".
        UserModel last = dao.getUserById("ann");
        last.setLastMessage("hi");
        dao.updateUser(last);
        MessageListActivity activity = Robolectric.buildActivity(MessageListActivity.class).setup().get();

        assertEquals(2, activity.adapter.getItemCount());
        MessageViewHolder ann = row(activity, 0);
        assertEquals("Ann Lee", ann.nameText.getText().toString());
        // 2 hours 5 minutes ago shows the largest unit.
        assertEquals("hi • 2h", ann.subtitleText.getText().toString() + ann.timeText.getText());
        // Verified and unread flags each map to a visible icon; bob has both false, so both icons
        // are gone.
        assertEquals(View.VISIBLE, ann.verifiedIcon.getVisibility());
        assertEquals(View.VISIBLE, ann.unreadIcon.getVisibility());
        MessageViewHolder bob = row(activity, 1);
        assertEquals("Bob Ray", bob.nameText.getText().toString());
        assertEquals(View.GONE, bob.verifiedIcon.getVisibility());
        assertEquals(View.GONE, bob.unreadIcon.getVisibility());
        // A row opens its conversation.
        ann.itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("ann", ((UserModel) next.getSerializableExtra("userModel")).getId());

        // Unread is bold; a row reused for a read user is not.
        assertEquals(Typeface.BOLD, ann.nameText.getTypeface().getStyle());
        // Rebinding ann's holder to position 1, which is bob, a read user, must clear the bold
        // style; since Typeface.NORMAL is 0, OR-ing the two styles gives 0 only if neither text is
        // bold or italic.
        activity.adapter.onBindViewHolder(ann, 1);
        assertEquals(Typeface.NORMAL, ann.nameText.getTypeface().getStyle() | ann.subtitleText.getTypeface().getStyle());
    }

    @Test
    public void editAndDeleteFromTheRowDialog() {
        user("ann", "Ann Lee", false, false, 2000);
        user("bob", "Bob Ray", false, false, 1000);
        MessageModel message = new MessageModel();
        message.setId("m1");
        message.setUserId("ann");
        message.setMessage("hi");
        dao.insertMessage(message);
        MessageListActivity activity = Robolectric.buildActivity(MessageListActivity.class).setup().get();

        // performLongClick returns true only when a listener handled the click, so this checks
        // that the row has a long-click handler.
        assertTrue(row(activity, 0).itemView.performLongClick());
        // The edit choice starts UserCreateActivity with the row's user as "userModel".
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogEditTv).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserCreateActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("ann", ((UserModel) edit.getSerializableExtra("userModel")).getId());

        // A second long click opens a new dialog; delete removes ann and its message m1, and the
        // list refreshes so that bob moves to position 0.
        row(activity, 0).itemView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogDeleteTv).performClick();
        assertNull(dao.getUserById("ann"));
        assertTrue(dao.getMessagesByUser("ann").isEmpty());
        assertEquals("Bob Ray", row(activity, 0).nameText.getText().toString());
    }

    @Test
    public void clickHintShowsOnceAfterThreeFeedStarts() {
        user("ann", "Ann Lee", false, false, 2000);
        user("bob", "Bob Ray", false, false, 1000);
        // The first start's overlay is tapped away; each later start counts too.
        PostListActivity feed = Robolectric.buildActivity(PostListActivity.class).setup().get();
        // The overlay is taken to be the last child added to the content view; clicking it
        // dismisses it.
        ViewGroup feedContent = feed.findViewById(android.R.id.content);
        feedContent.getChildAt(feedContent.getChildCount() - 1).performClick();
        // These two starts bring the feed to three starts in all.
        Robolectric.buildActivity(PostListActivity.class).setup();
        Robolectric.buildActivity(PostListActivity.class).setup();
        MessageListActivity activity = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        // Laying out row 1 makes sure the rows exist, and idling for 2 seconds lets delayed posts
        // run before the content view is searched for the hint.
        row(activity, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        ViewGroup content = activity.findViewById(android.R.id.content);
        // Counts the TutorialView children of the content view; exactly one proves the hint
        // appeared and was not added twice, and "messageListIntro" must be stored as true.
        int hints = 0;
        for (int i = 0; i < content.getChildCount(); i++)
            if (content.getChildAt(i) instanceof TutorialView)
                hints++;
        assertEquals(1, hints);
        assertTrue(Prefs.getPreferences().getBoolean("messageListIntro", false));
    }
}
