/*
 * Long-click handler that MessageAdapter sets on each conversation row: it starts
 * MessageEditActivity with the row's message under "messageModel", which putExtra accepts because
 * MessageModel is Serializable.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brarelia.wizard.app.messageDetail.edit.MessageEditActivity;

/**
 * A long click on a conversation row opens the message editor for that message.
 */
public class MessageEditListener implements View.OnLongClickListener {

    public final Context context;
    public final MessageModel message;

    public MessageEditListener(Context context, MessageModel message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        Intent intent = new Intent(context, MessageEditActivity.class);
        intent.putExtra("messageModel", message);
        context.startActivity(intent);
        // Returning true consumes the long press, so the view does no further long-click handling,
        // such as a context menu.
        return true;
    }
}
