/*
 * Dispatches window insets to each child of a ViewPager and hands every child the same insets. It
 * then reports, for each side, the smallest inset left by the pager or any of its children. The
 * rect is a reused field, so each call overwrites it.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.WindowInsetsCompat;
import android.view.View;

public class PagerInsetsListener implements OnApplyWindowInsetsListener {
    public final ViewPager pager;
    public final Rect insetRect;

    public PagerInsetsListener(ViewPager pager) {
        this.pager = pager;
        this.insetRect = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        final WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(v, insets);
        if (applied.isConsumed()) {
            // If the insets have been consumed, return immediately
            return applied;
        }

        // Starts from what the pager left, so a side can only shrink as children are visited.
        final Rect rect = this.insetRect;
        rect.left = applied.getSystemWindowInsetLeft();
        rect.top = applied.getSystemWindowInsetTop();
        rect.right = applied.getSystemWindowInsetRight();
        rect.bottom = applied.getSystemWindowInsetBottom();

        final int count = pager.getChildCount();
        for (int i = 0; i < count; i++) {
            // Each child receives applied rather than the previous child's result, so no child
            // sees another child's consumption.
            WindowInsetsCompat forChild = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(i), applied);

            // For example, left insets of 24 and 0 from two children give 0.
            rect.left = Math.min(forChild.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(forChild.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(forChild.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(forChild.getSystemWindowInsetBottom(), rect.bottom);
        }

        return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }
}
