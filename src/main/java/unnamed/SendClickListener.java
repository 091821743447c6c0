package unnamed;

import android.view.View;

import com.brarelia.wizard.app.messageDetail.list.MessageDetailActivity;

/**
 * Sends the typed text as a message from me or from the other user.
 */
public class SendClickListener implements View.OnClickListener {

    public final MessageDetailActivity activity;
    public final boolean fromMe;

    public SendClickListener(MessageDetailActivity activity, boolean fromMe) {
        this.activity = activity;
        this.fromMe = fromMe;
    }

    @Override
    public void onClick(View v) {
        activity.sendMessage(null, fromMe, null, null);
    }
}
