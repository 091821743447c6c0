package unnamed;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of every screen: sets up Prefs before the screen reads it.
 */
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Prefs.init(getApplicationContext());
        super.onCreate(savedInstanceState);
    }
}
