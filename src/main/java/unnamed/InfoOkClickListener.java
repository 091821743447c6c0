package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Remembers that the user editor's info dialog was seen, so it shows once, and closes it.
 */
public class InfoOkClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public InfoOkClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Prefs.getPreferences().edit().putBoolean("userCreate", true).apply();
        dialog.dismiss();
    }
}
