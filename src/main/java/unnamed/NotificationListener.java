package unnamed;

import android.app.Activity;
import android.view.View;

import com.brarelia.wizard.app.post.list.PostListActivity;

/**
 * No notification screen exists, so a click only guards against double clicks.
 */
public class NotificationListener implements View.OnClickListener {

    public final Activity activity;

    public NotificationListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PostListActivity.avoidDoubleClicks(v);
    }
}
