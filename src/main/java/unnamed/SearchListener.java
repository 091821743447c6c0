package unnamed;

import android.app.Activity;
import android.view.View;

import com.brarelia.wizard.app.post.list.PostListActivity;

/**
 * No search screen exists, so a click only guards against double clicks.
 */
public class SearchListener implements View.OnClickListener {

    public final Activity activity;

    public SearchListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PostListActivity.avoidDoubleClicks(v);
    }
}
