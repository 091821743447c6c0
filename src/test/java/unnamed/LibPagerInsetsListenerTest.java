/*
 * Robolectric test of PagerInsetsListener: when the pager gets window insets, its result must take
 * into account a child that consumed part of them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Insets;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.WindowInsetsCompat;
import android.view.View;
import android.view.WindowInsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibPagerInsetsListenerTest {
    @Test
    public void childConsumingTopInsetLowersPagerResult() {
        Context context = RuntimeEnvironment.getApplication();
        ViewPager pager = new ViewPager(context);
        View toolbar = new View(context);
        // The toolbar zeroes its top inset and passes left, right and bottom on.
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, (v, in) -> in.replaceSystemWindowInsets(
                in.getSystemWindowInsetLeft(), 0, in.getSystemWindowInsetRight(), in.getSystemWindowInsetBottom()));
        // A plain child comes first and leaves the insets as they are; the toolbar comes second.
        pager.addView(new View(context));
        pager.addView(toolbar);
        PagerInsetsListener listener = new PagerInsetsListener(pager);
        WindowInsetsCompat[] result = new WindowInsetsCompat[1];
        // The one-slot array captures the listener's result from inside the lambda.
        ViewCompat.setOnApplyWindowInsetsListener(pager, (v, in) -> result[0] = listener.onApplyWindowInsets(v, in));

        // 10 left, 48 top, 10 right and 20 bottom are dispatched to the pager and its children.
        pager.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(10, 48, 10, 20)).build());

        assertEquals(10, result[0].getSystemWindowInsetLeft());
        // The toolbar consumed the 48, so the pager's top drops to 0 although the first child kept
        // it; the left and bottom pass through.
        assertEquals(0, result[0].getSystemWindowInsetTop());
        assertEquals(20, result[0].getSystemWindowInsetBottom());
    }
}
