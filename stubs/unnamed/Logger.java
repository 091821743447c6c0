// Stand-in for the billing client's logger: warn goes to android.util.Log.
package unnamed;

import android.util.Log;

public class Logger {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
