package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Starts the image crop for a picture; the result comes back with request 203.
 */
public class AvatarPickClickListener implements View.OnClickListener {

    public final Activity activity;

    public AvatarPickClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CropHelper.start(activity);
    }
}
