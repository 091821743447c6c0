/*
 * Grid tab handler on the profile screen: it detaches the post list's adapter and has the activity
 * load the posts again.
 */
package unnamed;

import android.view.View;

import com.brarelia.wizard.app.profile.ProfileActivity;

/**
 * Shows the profile's post grid.
 */
public class GridClickListener implements View.OnClickListener {

    public final ProfileActivity activity;

    public GridClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With the old adapter gone, nothing from it stays on screen while loadPosts runs.
        activity.postList.setAdapter(null);
        activity.loadPosts();
    }
}
