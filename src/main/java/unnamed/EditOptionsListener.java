/*
 * Click handler for one post row that passes the row's post, and the list position captured when
 * the listener was built, to the adapter's showEditDialog.
 */
package unnamed;

import android.view.View;

import com.brarelia.wizard.app.post.list.PostAdapter;

/**
 * Shows the edit/delete dialog for one post.
 */
public class EditOptionsListener implements View.OnClickListener {

    public final PostAdapter adapter;
    public final PostModel post;
    public final int position;

    public EditOptionsListener(PostAdapter adapter, PostModel post, int position) {
        this.adapter = adapter;
        this.post = post;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.showEditDialog(post, position);
    }
}
