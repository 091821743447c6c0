/*
 * Permission result handler for the chat screen: when permission is granted it starts the crop
 * flow through CropHelper with the chat activity; when it is denied it shows a short toast and
 * does not use the list of denied permissions.
 */
package unnamed;

import android.widget.Toast;

import com.brarelia.wizard.app.R;
import com.brarelia.wizard.app.messageDetail.list.MessageDetailActivity;

import java.util.List;

public class PermissionCallback implements PermissionListener {

    public final MessageDetailActivity activity;

    public PermissionCallback(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        CropHelper.start(activity);
    }

    @Override
    public void onPermissionDenied(List<String> denied) {
        Toast.makeText(activity, activity.getString(R.string.chat_permission_denied), Toast.LENGTH_SHORT).show();
    }
}
