package unnamed;

import android.app.Dialog;
import android.view.View;

import com.brarelia.wizard.app.messageDetail.list.MessageDetailActivity;

/**
 * Remembers the side for the cropped photo, then asks for the permissions the crop needs.
 */
public class OnPhotoClick implements View.OnClickListener {

    public final MessageDetailActivity activity;
    public final Dialog dialog;
    public final boolean fromMe;

    public OnPhotoClick(MessageDetailActivity activity, Dialog dialog, boolean fromMe) {
        this.activity = activity;
        this.dialog = dialog;
        this.fromMe = fromMe;
    }

    @Override
    public void onClick(View v) {
        activity.isFromMe = fromMe;
        activity.askPermissions();
        dialog.dismiss();
    }
}
