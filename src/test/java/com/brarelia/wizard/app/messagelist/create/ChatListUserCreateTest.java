/*
 * Tests the screen that adds or edits a chat user. The tests cover saving the typed fields,
 * refusing an empty user name, updating a user passed in the "userModel" extra, and filling the
 * form from a search against a local HTTP server. setUp resets the database. search() starts
 * SearchServer on a free port, points the activity's searchUrl at it and polls until the progress
 * bar hides. tearDown stops any server a test started so its port is released.
 */
package com.brarelia.wizard.app.messagelist.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.brarelia.wizard.app.R;
import com.brarelia.wizard.app.TestSupport;
import com.brarelia.wizard.app.db.InstaDatabase;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import unnamed.ChatDao;
import unnamed.UserModel;
import unnamed.Prefs;
import unnamed.SearchServer;

@RunWith(RobolectricTestRunner.class)
public class ChatListUserCreateTest {

    private ChatDao dao;
    /**
     * Set only by search(); it stays null in tests that do not search, which tearDown checks
     * before stopping it.
     */
    private HttpServer server;

    @Before
    public void setUp() {
        TestSupport.resetDatabase();
        dao = InstaDatabase.getInstance(RuntimeEnvironment.getApplication()).getDao();
    }

    @After
    public void tearDown() {
        if (server != null)
            server.stop(0);
    }

    /**
     * A null intent opens the screen for a new user; the edit test passes an intent carrying the
     * user as "userModel".
     */
    private UserCreateActivity open(Intent intent) {
        return Robolectric.buildActivity(UserCreateActivity.class, intent).setup().get();
    }

    // Types into the search box and waits for the debounced search on the timer thread.
    private void search(UserCreateActivity activity, String query) throws Exception {
        // Port 0 lets the system choose a free port, which is read back from getAddress so that
        // the URL matches it.
        server = SearchServer.start(0);
        // Replacing searchUrl before typing points the search at the local server; the URL ends
        // with "query=", and the typed text is expected to follow it.
        activity.searchUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/web/search/topsearch/?context=blended&query=";
        activity.searchIcon.performClick();
        activity.searchEditText.setText(query);
        // The progress bar shows as soon as the text is typed. The loop then polls up to 100 times
        // with 50 ms sleeps, about 5 seconds in all. Each pass idles the main looper so that the
        // result posted from the timer thread can hide the bar.
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        for (int i = 0; i < 100 && activity.progressBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the bar is still showing after the loop, the search did not finish in time and this
        // fails; the list is then laid out so row 0 has a holder.
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        activity.listRecycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        activity.listRecycler.layout(0, 0, 1080, 2000);
    }

    @Test
    public void addTypedUserAfterTheInfoDialog() {
        UserCreateActivity activity = open(null);
        // The first open shows an info dialog; its OK button stores "userCreate" as true in Prefs.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogInfoOk).performClick();
        assertTrue(Prefs.getPreferences().getBoolean("userCreate", false));

        activity.nameEditText.setText("ann");
        activity.nameSurnameEditText.setText("Ann Lee");
        activity.verifiedSwitch.setChecked(true);
        activity.readSwitch.setChecked(true);
        activity.submitButton.performClick();
        assertTrue(activity.isFinishing());
        List<UserModel> users = dao.getAllUsers();
        assertEquals(1, users.size());
        assertEquals("Ann Lee", users.get(0).getName());
        // No picture was chosen, so the profile picture is expected to be stored as "" and not
        // null.
        assertEquals("", users.get(0).getProfilePic());
        assertTrue(users.get(0).getIsVerified() && users.get(0).getIsUnReaded());
    }

    @Test
    public void emptyUserNameIsRefused() {
        UserCreateActivity activity = open(null);
        activity.nameSurnameEditText.setText("Ann Lee");
        activity.submitButton.performClick();
        // With an empty user name, the save shows the error toast, leaves the screen open and
        // stores nothing, even though a full name was typed.
        assertEquals(activity.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(dao.getAllUsers().isEmpty());
    }

    @Test
    public void editUpdatesTheGivenUser() {
        UserModel m = new UserModel();
        m.setId("ann");
        m.setUserName("ann");
        m.setProfilePic("content://pic/1");
        m.setIsVerified(true);
        // The user is stored first with id "ann"; the edit keeps that id, so the save updates the
        // row rather than adding one, and the profile picture, which the form does not change,
        // survives.
        dao.insertUser(m);
        UserCreateActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), UserCreateActivity.class).putExtra("userModel", m));
        assertTrue(activity.verifiedSwitch.isChecked());
        activity.nameEditText.setText("ann2");
        activity.submitButton.performClick();
        assertEquals(1, dao.getAllUsers().size());
        assertEquals("ann2", dao.getUserById("ann").getUserName());
        assertEquals("content://pic/1", dao.getUserById("ann").getProfilePic());
    }

    @Test
    public void userFoundBySearchFillsTheForm() throws Exception {
        UserCreateActivity activity = open(null);
        // "OKAF" is expected to match exactly one result from SearchServer; clicking that row
        // hides the list and copies the user name, full name and verified state into the form.
        search(activity, "OKAF");
        assertEquals(1, activity.searchAdapter.getItemCount());
        activity.listRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(View.GONE, activity.listRecycler.getVisibility());
        assertEquals("ada.okafor", activity.nameEditText.getText().toString());
        assertEquals("Ada Okafor", activity.nameSurnameEditText.getText().toString());
        assertTrue(activity.verifiedSwitch.isChecked());
        activity.submitButton.performClick();
        assertEquals("ada.okafor", dao.getAllUsers().get(0).getUserName());
    }

    @Test
    public void searchThatFindsNothingShowsNoRows() throws Exception {
        UserCreateActivity activity = open(null);
        // A query with no match leaves the adapter empty; closeIcon then leaves search mode, which
        // shows the title and hides the search field.
        search(activity, "nobody here");
        assertEquals(0, activity.searchAdapter.getItemCount());
        activity.closeIcon.performClick();
        assertEquals(View.VISIBLE, activity.titleText.getVisibility());
        assertEquals(View.GONE, activity.searchEditText.getVisibility());
    }
}
