package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file, set up by BaseActivity.
 */
public class Prefs {

    public static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreferences() {
        return preferences;
    }

    // Nothing in the app sets "premium": it stays unpaid.
    public static boolean isPremium() {
        return preferences.getBoolean("premium", false);
    }
}
