package unnamed;

import android.support.v4.view.GravityCompat;
import android.view.View;

import com.brarelia.wizard.app.R;
import com.brarelia.wizard.app.post.list.PostListActivity;

/**
 * Opens the feed's navigation drawer. Its rows are shortcuts to the same screens as the bar
 * buttons, so they get the same listeners, once, when this listener is made: a drawer swiped
 * open has working rows too.
 */
public class ShareSettingsListener implements View.OnClickListener {

    public final PostListActivity activity;

    public ShareSettingsListener(PostListActivity activity) {
        this.activity = activity;
        activity.findViewById(R.id.feedDrawerPostTv).setOnClickListener(new ShareButtonListener(activity));
        activity.findViewById(R.id.feedDrawerChatsTv).setOnClickListener(new MessageListener(activity));
        activity.findViewById(R.id.feedDrawerProfileTv).setOnClickListener(new InstagramListener(activity));
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.openDrawer(GravityCompat.START);
    }
}
