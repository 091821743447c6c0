/*
 * Click handler that passes the tapped view to avoidDoubleClicks, then starts
 * ProfileCreateActivity from the stored activity with an intent that carries no extras, so the
 * editor is given no profile through the intent.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brarelia.wizard.app.post.list.PostListActivity;
import com.brarelia.wizard.app.profile.create.ProfileCreateActivity;

/**
 * Opens the profile editor.
 */
public class MeMoreClickListener implements View.OnClickListener {

    public final Activity activity;

    public MeMoreClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PostListActivity.avoidDoubleClicks(v);
        Intent intent = new Intent(activity, ProfileCreateActivity.class);
        activity.startActivity(intent);
    }
}
