/*
 * Keeps the adapter and one row's holder from construction. Each click calls adapter.shareImage
 * for that holder and ignores the clicked view.
 */
package unnamed;

import android.view.View;

import com.brarelia.wizard.app.post.list.PostAdapter;

/**
 * Shares the row's image through the chooser.
 */
public class ShareImageListener implements View.OnClickListener {

    public final PostAdapter adapter;
    public final PostViewHolder holder;

    public ShareImageListener(PostAdapter adapter, PostViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.shareImage(holder);
    }
}
