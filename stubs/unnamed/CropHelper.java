// Stand-in for the image cropper's entry point: starts CropActivity for request 203 and reads its result back.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageView;

public class CropHelper {

    public static final String EXTRA_URI = "cropUri";
    public static final String EXTRA_ERROR = "cropError";

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, CropActivity.class), 203);
    }

    public static CropImageView.CropResult getCropResult(Intent data) {
        if (data == null)
            return null;
        return new CropImageView.CropResult((Uri) data.getParcelableExtra(EXTRA_URI),
                (Exception) data.getSerializableExtra(EXTRA_ERROR));
    }
}
