package unnamed;

import android.view.View;

import com.brarelia.wizard.app.db.InstaDatabase;
import com.brarelia.wizard.app.profile.ProfileActivity;

public class ProfileTabClickListener implements View.OnClickListener {

    public final ProfileActivity activity;

   public ProfileTabClickListener(ProfileActivity activity
    ) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The in-memory profile is changed first, then persisted, then the UI is updated.
        activity.profile.setFollowState(2);
        InstaDatabase.getInstance(activity).getDao().update(activity.profile);

        ProfileActivity.setFollowStateFor(activity, 2);
    }
}
