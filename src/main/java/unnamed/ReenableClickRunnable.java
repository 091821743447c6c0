package unnamed;

import android.view.View;

/**
 * Makes the view clickable again after PostListActivity.avoidDoubleClicks blocked it.
 */
public class ReenableClickRunnable implements Runnable {

    public final View view;

    public ReenableClickRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setClickable(true);
    }
}
