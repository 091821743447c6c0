package unnamed;

import android.app.Activity;

/**
 * Advances the "introCounter" preference by one when the feed tutorial is clicked away, and on each
 * later feed start, when the overlay tells it at once.
 */
public class TutorialCompleteListener implements TutorialListener {

    public final Activity activity;

    public TutorialCompleteListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(String tutorialId) {
        int introCounter = Prefs.getPreferences().getInt("introCounter", 0);
        Prefs.getPreferences().edit().putInt("introCounter", introCounter + 1).apply();
    }
}
