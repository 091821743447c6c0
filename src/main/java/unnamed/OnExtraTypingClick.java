/*
 * Typing button of a dialog: it sends an EXTRA_TYPING item with no text, the side flag false and
 * no label, then closes the dialog; MessageAdapter fills the bubble from the chat_typing string.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.brarelia.wizard.app.messageDetail.list.MessageDetailActivity;

/**
 * Sends a "typing..." row; the other user is the one typing.
 */
public class OnExtraTypingClick implements View.OnClickListener {

    public final MessageDetailActivity activity;
    public final Dialog dialog;

    public OnExtraTypingClick(MessageDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.sendMessage(null, false, MessageModel.EXTRA_TYPING, null);
        dialog.dismiss();
    }
}
