// Stand-in for the image cropper's screen: lets the user pick an image (no cropping) and returns its Uri; 204 with the error when no picker can be opened.
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

public class CropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
            return;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        try {
            startActivityForResult(pick, 1);
        } catch (ActivityNotFoundException e) {
            setResult(204, new Intent().putExtra(CropHelper.EXTRA_ERROR, e));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null && data.getData() != null)
            setResult(RESULT_OK, new Intent().putExtra(CropHelper.EXTRA_URI, data.getData()));
        else
            setResult(RESULT_CANCELED);
        finish();
    }
}
