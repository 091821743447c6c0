package unnamed;

import android.view.View;

/**
 * Opens the edit/delete dialog for the row's user.
 */
public class MessageLongClickListener implements View.OnLongClickListener {
    public final MessageListAdapter adapter;
    public final Message message;
    public final int position;

    public MessageLongClickListener(MessageListAdapter adapter, Message message, int position) {
        this.adapter = adapter;
        this.message = message;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.showEditDialog(message, position);
        return true;
    }
}
