/*
 * Robolectric test of WrappedDrawable: bounds, level, state and visibility set on the wrapper must
 * reach the wrapped drawable, and must carry over to a drawable swapped in later.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibWrappedDrawableTest {
    @Test
    public void wrappedDrawableFollowsBoundsAndLevel() {
        ColorDrawable inner = new ColorDrawable(Color.RED);
        WrappedDrawable wrapper = new WrappedDrawable(inner);
        wrapper.setBounds(1, 2, 30, 40);
        wrapper.setLevel(5000);
        assertEquals(new Rect(1, 2, 30, 40), inner.getBounds());
        assertEquals(5000, inner.getLevel());
        // The pressed state is not checked on the first drawable, only on the replacement below.
        wrapper.setState(new int[] {android.R.attr.state_pressed});
        wrapper.setVisible(false, false);
        assertFalse(inner.isVisible());

        ColorDrawable next = new ColorDrawable(Color.BLUE);
        // The replacement takes the wrapper's bounds, level, hidden visibility and pressed state
        // without their being set again.
        wrapper.setWrappedDrawable(next);
        assertEquals(new Rect(1, 2, 30, 40), next.getBounds());
        assertEquals(5000, next.getLevel());
        assertFalse(next.isVisible());
        assertArrayEquals(new int[] {android.R.attr.state_pressed}, next.getState());
    }
}
