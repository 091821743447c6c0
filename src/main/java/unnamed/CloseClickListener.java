package unnamed;

import android.view.View;

import com.brarelia.wizard.app.messagelist.create.UserCreateActivity;

/**
 * Leaves the search: back to the form, keyboard hidden, results cleared.
 */
public class CloseClickListener implements View.OnClickListener {
    public final UserCreateActivity activity;

    public CloseClickListener(UserCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showUserForm();
        UserCreateActivity.hideKeyboard(activity);
        activity.searchAdapter.clear();
    }
}
