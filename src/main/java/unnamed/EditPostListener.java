/*
 * Edit button of a post's dialog: it passes the tapped view to avoidDoubleClicks, closes the
 * dialog, then starts PostCreateActivity from the adapter's context with the post attached.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.brarelia.wizard.app.post.create.PostCreateActivity;
import com.brarelia.wizard.app.post.list.PostAdapter;
import com.brarelia.wizard.app.post.list.PostListActivity;

/**
 * Closes the dialog and opens the post editor with the post.
 */
public class EditPostListener implements View.OnClickListener {

    public final PostAdapter adapter;
    public final PostModel post;
    public final Dialog dialog;

    public EditPostListener(PostAdapter adapter, PostModel post, Dialog dialog) {
        this.adapter = adapter;
        this.post = post;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PostListActivity.avoidDoubleClicks(v);
        dialog.dismiss();
        Intent intent = new Intent(adapter.context, PostCreateActivity.class);
        // For putExtra to accept it, PostModel must be Serializable or Parcelable; the editor must
        // read it back under the key "postModel".
        intent.putExtra("postModel", post);
        adapter.context.startActivity(intent);
    }
}
