/*
 * Seen button of a dialog: it calls sendMessage with no text, the side flag true, type EXTRA_SEEN
 * and no label, then dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.brarelia.wizard.app.messageDetail.list.MessageDetailActivity;

/**
 * Sends a "Seen" mark, shown under my last message.
 */
public class OnExtraSeenClick implements View.OnClickListener {

    public final MessageDetailActivity activity;
    public final Dialog dialog;

    public OnExtraSeenClick(MessageDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.sendMessage(null, true, MessageModel.EXTRA_SEEN, null);
        dialog.dismiss();
    }
}
