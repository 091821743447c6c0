/*
 * Click listener bound to the profile editor: each tap first passes the view to the double-click
 * guard, then opens the photo picker for a result, so the picked photos return to the editor's
 * onActivityResult tagged 233.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brarelia.wizard.app.post.list.PostListActivity;
import com.brarelia.wizard.app.profile.create.ProfileCreateActivity;

/**
 * Starts the photo picker for the grid; the photos come back as request 233.
 */
public class AddIconClickListener implements View.OnClickListener {

    public final ProfileCreateActivity activity;

    public AddIconClickListener(ProfileCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PostListActivity.avoidDoubleClicks(v);
        Intent intent = new Intent(activity, PhotoPickerActivity.class);
        activity.startActivityForResult(intent, 233);
    }
}
