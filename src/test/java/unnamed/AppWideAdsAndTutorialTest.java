/*
 * Robolectric tests of two feed behaviors kept across visits in Prefs. The first is an
 * interstitial dialog that comes on a later visit unless the premium flag is set; the second is a
 * tutorial overlay on the first feed start. Each feed resume counts as a visit. visitAgain makes
 * one visit and idles the main looper so posted work, such as showing the ad, runs before the
 * checks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarelia.wizard.app.R;
import com.brarelia.wizard.app.TestSupport;
import com.brarelia.wizard.app.post.list.PostListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppWideAdsAndTutorialTest {

    @Before
    public void setUp() {
        TestSupport.resetDatabase();
    }

    private static void visitAgain(ActivityController<PostListActivity> feed) {
        feed.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The setup and two further visits make three visits with no dialog.
     */
    @Test
    public void interstitialComesOnFourthVisitAndNeverOncePremium() {
        ActivityController<PostListActivity> feed = Robolectric.buildActivity(PostListActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        visitAgain(feed);
        visitAgain(feed);
        assertNull(ShadowDialog.getLatestDialog());

        // The fourth visit shows a dialog whose content view starts with an "Ad" text.
        visitAgain(feed);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertEquals("Ad", ((TextView) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0)).getText());
        ad.dismiss();

        // commit() writes the flag at once, so the next visits already see it.
        Prefs.getPreferences().edit().putBoolean("premium", true).commit();
        for (int i = 0; i < 8; i++)
            visitAgain(feed);
        // The latest dialog is still the dismissed ad, so eight more visits under premium showed
        // none.
        assertSame(ad, ShadowDialog.getLatestDialog());
    }

    /**
     * The overlay is looked for as the topmost child of the content frame.
     */
    private static View overlayOf(PostListActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View top = content.getChildAt(content.getChildCount() - 1);
        return top instanceof TutorialView ? top : null;
    }

    @Test
    public void feedOverlayShowsOnceAndEachFeedStartAdvancesIntroCounter() {
        // A first feed start shows the overlay with the add_new_post_intro text.
        PostListActivity first = Robolectric.buildActivity(PostListActivity.class).setup().get();
        View overlay = overlayOf(first);
        TextView text = (TextView) ((ViewGroup) overlay).getChildAt(0);
        assertEquals(first.getString(R.string.add_new_post_intro), text.getText().toString());

        // Tapping the overlay removes it. introCounter is 1 after the first start and 2 after the
        // second, when no overlay comes back.
        overlay.performClick();
        assertNull(overlayOf(first));
        assertEquals(1, Prefs.getPreferences().getInt("introCounter", 0));

        PostListActivity second = Robolectric.buildActivity(PostListActivity.class).setup().get();
        assertNull(overlayOf(second));
        assertEquals(2, Prefs.getPreferences().getInt("introCounter", 0));
    }
}
