/*
 * Profile-screen click handler that moves the shown profile to the follow state nextState,
 * persists that profile through the dao and lets the activity redraw the button.
 */
package unnamed;

import android.view.View;

import com.brarelia.wizard.app.db.InstaDatabase;
import com.brarelia.wizard.app.profile.ProfileActivity;

public class FollowClickListener implements View.OnClickListener {

    public final ProfileActivity activity;
    /**
     * Final, so one listener always applies the same state; switching to another state needs a
     * listener built with another value.
     */
    public final int nextState;

    public FollowClickListener(ProfileActivity activity, int nextState) {
        this.activity = activity;
        this.nextState = nextState;
    }

    @Override
    public void onClick(View v) {
        // The in-memory profile is changed first, then persisted, then the UI is updated.
        activity.profile.setFollowStatus(nextState);
        InstaDatabase.getInstance(activity).getDao().updateUser(activity.profile);

        activity.updateFollowState(nextState);
    }
}
