package unnamed;

import android.view.View;

import com.brarelia.wizard.app.messagelist.create.UserCreateActivity;

/**
 * On the main thread: shows the first count users of the last search and hides the progress bar.
 */
public class ListUpdateRunnable implements Runnable {
    public final UserCreateActivity activity;
    public final int count;

    public ListUpdateRunnable(UserCreateActivity activity, int count) {
        this.activity = activity;
        this.count = count;
    }

    @Override
    public void run() {
        UserSearchAdapter adapter = activity.searchAdapter;
        adapter.items.clear();
        adapter.items.addAll(adapter.found.subList(0, count));
        adapter.notifyDataSetChanged();
        activity.progressBar.setVisibility(View.GONE);
    }
}
