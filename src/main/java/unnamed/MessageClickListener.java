/*
 * Chat list row click handler: it starts MessageDetailActivity from the adapter's context and
 * passes the row's user under the key "userModel", which the conversation screen must read back.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brarelia.wizard.app.messageDetail.list.MessageDetailActivity;

/**
 * Opens the conversation with the row's user.
 */
public class MessageClickListener implements View.OnClickListener {
    public final MessageListAdapter adapter;
    public final UserModel user;

    public MessageClickListener(MessageListAdapter adapter, UserModel user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, MessageDetailActivity.class);
        intent.putExtra("userModel", user);
        adapter.context.startActivity(intent);
    }
}
