/*
 * Builds a real multi-choice AppCompat dialog under Robolectric. The test swaps the list's item
 * click listener for an AlertItemClickListener, built from the builder's private params "P", the
 * list and the dialog's controller. It then clicks item 1 and checks two effects: the multi-choice
 * callback fired once with "1 true", and the caller's checked array now has index 1 set.
 */
package android.support.v7.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.appcompat.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LibAlertItemClickListenerTest {
    @Test
    public void checkedItemReachesListenerAndCheckedArray() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // AppCompat dialogs need an AppCompat theme on the context.
        activity.setTheme(R.style.Theme_AppCompat_Light);
        boolean[] checked = new boolean[2];
        List<String> clicks = new ArrayList<>();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMultiChoiceItems(
                new String[]{"a", "b"}, checked, (d, which, isChecked) -> clicks.add(which + " " + isChecked));
        AlertDialog dialog = builder.show();
        AlertController.RecycleListView list = (AlertController.RecycleListView) dialog.getListView();
        // The builder keeps its params in the non-public field P, read here by reflection.
        AlertController.AlertParams params = ReflectionHelpers.getField(builder, "P");
        list.setOnItemClickListener(new AlertItemClickListener(params, list, dialog.mAlert));

        // Clicks with the view of item 1, position 1 and id 1.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);

        assertEquals("[1 true]", clicks.toString());
        assertTrue(checked[1]);
    }
}
