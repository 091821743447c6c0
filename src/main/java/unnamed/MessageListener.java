/*
 * Click handler that opens the chat list: the tapped view goes through avoidDoubleClicks first,
 * then MessageListActivity is started from the stored activity with a plain intent, no flags and
 * no extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brarelia.wizard.app.messagelist.list.MessageListActivity;
import com.brarelia.wizard.app.post.list.PostListActivity;

/**
 * Opens the chat list.
 */
public class MessageListener implements View.OnClickListener {

    public final Activity activity;

    public MessageListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PostListActivity.avoidDoubleClicks(v);
        Intent intent = new Intent(activity, MessageListActivity.class);
        activity.startActivity(intent);
    }
}
