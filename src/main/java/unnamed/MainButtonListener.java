/*
 * Home button handler shared by screens: after the double-click guard it starts PostListActivity
 * with FLAG_ACTIVITY_CLEAR_TOP.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brarelia.wizard.app.post.list.PostListActivity;

/**
 * Goes home: the post feed, closing the screens opened above it.
 */
public class MainButtonListener implements View.OnClickListener {

    public final Activity activity;

    public MainButtonListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PostListActivity.avoidDoubleClicks(v);
        Intent intent = new Intent(activity, PostListActivity.class);
        // Finishes every activity above an existing feed in the task; without
        // FLAG_ACTIVITY_SINGLE_TOP a standard-mode feed is recreated rather than reused.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
