/*
 * Each click first blocks repeat clicks on the button through PostListActivity.avoidDoubleClicks.
 * It then starts PostCreateActivity from the held activity with an intent carrying no extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brarelia.wizard.app.post.create.PostCreateActivity;
import com.brarelia.wizard.app.post.list.PostListActivity;

/**
 * Opens the new-post screen.
 */
public class ShareButtonListener implements View.OnClickListener {

    public final Activity activity;

    public ShareButtonListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PostListActivity.avoidDoubleClicks(v);
        Intent intent = new Intent(activity, PostCreateActivity.class);
        activity.startActivity(intent);
    }
}
