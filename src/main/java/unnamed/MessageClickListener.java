package unnamed;

import android.content.Intent;
import android.view.View;

import com.brarelia.wizard.app.messageDetail.list.MessageDetailActivity;

/**
 * Opens the conversation with the row's user.
 */
public class MessageClickListener implements View.OnClickListener {
    public final MessageListAdapter adapter;
    public final Message message;

    public MessageClickListener(MessageListAdapter adapter, Message message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, MessageDetailActivity.class);
        intent.putExtra("userModel", message);
        adapter.context.startActivity(intent);
    }
}
