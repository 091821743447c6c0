/*
 * Inflates a TintCheckedTextView from an attribute set that holds only android:checkMark. The test
 * runs inside an AppCompat light theme and checks that the referenced drawable resource became a
 * non-null check mark drawable.
 */
package android.support.v7.widget;

import static org.junit.Assert.assertNotNull;

import android.support.v7.appcompat.R;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibTintCheckedTextViewTest {
    @Test
    public void checkMarkAttributeBecomesDrawable() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.checkMark, "@drawable/abc_btn_check_material").build();
        // The theme wrapper supplies the AppCompat attributes the tinting view resolves while it
        // is built.
        TintCheckedTextView view = new TintCheckedTextView(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light), attrs);
        assertNotNull(view.getCheckMarkDrawable());
    }
}
