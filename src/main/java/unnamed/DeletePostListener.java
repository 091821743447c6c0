package unnamed;

import android.app.Dialog;
import android.view.View;

import com.brarelia.wizard.app.db.InstaDatabase;
import com.brarelia.wizard.app.post.list.PostAdapter;

/**
 * Deletes the post, removes its row and closes the dialog.
 */
public class DeletePostListener implements View.OnClickListener {

    public final PostAdapter adapter;
    public final PostModel post;
    public final Dialog dialog;
    public final int position;

    public DeletePostListener(PostAdapter adapter, PostModel post, Dialog dialog, int position) {
        this.adapter = adapter;
        this.post = post;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        InstaDatabase.getInstance(adapter.context).getDao().deletePostById(post.getId());
        adapter.posts.remove(position);
        // Rebinds every row, so the rows below get their new positions.
        adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
