/*
 * Long-click handler on a chat list row that forwards the row's user, and the position captured
 * when the listener was built, to the adapter's showEditDialog.
 */
package unnamed;

import android.view.View;

/**
 * Opens the edit/delete dialog for the row's user.
 */
public class MessageLongClickListener implements View.OnLongClickListener {
    public final MessageListAdapter adapter;
    public final UserModel user;
    public final int position;

    public MessageLongClickListener(MessageListAdapter adapter, UserModel user, int position) {
        this.adapter = adapter;
        this.user = user;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.showEditDialog(user, position);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
