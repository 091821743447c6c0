/*
 * Forwards each click to the given activity's showSearch. The only state it holds is that activity
 * reference.
 */
package unnamed;

import android.view.View;

import com.brarelia.wizard.app.messagelist.create.UserCreateActivity;

public class SearchIconClickListener implements View.OnClickListener {
    public final UserCreateActivity activity;

    public SearchIconClickListener(UserCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSearch();
    }
}
