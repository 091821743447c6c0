/*
 * Click handler that passes the tapped view to avoidDoubleClicks, then starts ProfileActivity from
 * the stored activity with a plain intent that carries no extras and no flags.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brarelia.wizard.app.profile.ProfileActivity;
import com.brarelia.wizard.app.post.list.PostListActivity;

/**
 * Opens the profile screen.
 */
public class InstagramListener implements View.OnClickListener {

    public final Activity activity;

    public InstagramListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PostListActivity.avoidDoubleClicks(v);
        Intent intent = new Intent(activity, ProfileActivity.class);
        activity.startActivity(intent);
    }
}
