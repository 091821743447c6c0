/*
 * Time button of a dialog: it sends an EXTRA_TIME item with no message text and the side flag
 * true, passing the dialog's text, which may be empty, then closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.brarelia.wizard.app.messageDetail.list.MessageDetailActivity;

/**
 * Sends a centered time label with the dialog's text.
 */
public class OnExtraTimeClick implements View.OnClickListener {

    public final MessageDetailActivity activity;
    public final EditText timeEditText;
    public final Dialog dialog;

    public OnExtraTimeClick(MessageDetailActivity activity, EditText timeEditText, Dialog dialog) {
        this.activity = activity;
        this.timeEditText = timeEditText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The text is read when the button is clicked, not when the listener is built.
        activity.sendMessage(null, true, MessageModel.EXTRA_TIME, timeEditText.getText().toString());
        dialog.dismiss();
    }
}
