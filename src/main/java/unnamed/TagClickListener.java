/*
 * Each click replaces the profile's postList adapter with a new PostAdapter over a fresh empty
 * list, so the grid shows no rows.
 */
package unnamed;

import android.view.View;

import com.brarelia.wizard.app.profile.ProfileActivity;

import java.util.ArrayList;

/**
 * Shows the tagged grid, which is always empty.
 */
public class TagClickListener implements View.OnClickListener {

    public final ProfileActivity activity;

    public TagClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.postList.setAdapter(new PostAdapter(activity, new ArrayList<String>(), false));
    }
}
