/*
 * Click listener that closes the given message edit activity by calling finish on it, whatever
 * view was clicked.
 */
package unnamed;

import android.view.View;

import com.brarelia.wizard.app.messageDetail.edit.MessageEditActivity;

public class MessageEditCloseListener implements View.OnClickListener {

    public final MessageEditActivity activity;

    public MessageEditCloseListener(MessageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
