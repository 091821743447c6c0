package unnamed;

import android.app.Dialog;
import android.view.View;

import com.brarelia.wizard.app.messageDetail.list.MessageDetailActivity;

/**
 * Sends a heart from me or from the other user and closes the heart dialog.
 */
public class OnHeartClick implements View.OnClickListener {

    public final MessageDetailActivity activity;
    public final Dialog dialog;
    public final boolean fromMe;

    public OnHeartClick(MessageDetailActivity activity, Dialog dialog, boolean fromMe) {
        this.activity = activity;
        this.dialog = dialog;
        this.fromMe = fromMe;
    }

    @Override
    public void onClick(View v) {
        activity.sendMessage(null, fromMe, MessageModel.EXTRA_HEART, null);
        dialog.dismiss();
    }
}
