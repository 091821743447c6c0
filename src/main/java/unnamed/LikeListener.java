/*
 * Like button handler for a post row: it reads the post's like state, treating a null flag as not
 * liked and a null count as 0, writes the changed post through the dao and rebinds the row.
 */
package unnamed;

import android.view.View;

import com.brarelia.wizard.app.db.InstaDatabase;
import com.brarelia.wizard.app.post.list.PostAdapter;

/**
 * Toggles the post's like, moves its like count by one, saves it and rebinds its row.
 */
public class LikeListener implements View.OnClickListener {

    public final PostAdapter adapter;
    public final PostModel post;
    public final PostViewHolder holder;

    public LikeListener(PostAdapter adapter, PostModel post, PostViewHolder holder) {
        this.adapter = adapter;
        this.post = post;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        boolean liked = post.getIsLiked() != null && post.getIsLiked();
        long count = post.getLikeCount() == null ? 0L : post.getLikeCount();
        post.setIsLiked(!liked);
        // Example: liked with 5 likes becomes unliked with 4; not liked with a null count becomes
        // liked with 1.
        post.setLikeCount(liked ? count - 1 : count + 1);
        InstaDatabase.getInstance(adapter.context).getDao().updatePost(post);
        // The holder's current adapter position is used, not one stored earlier, so the row that
        // redraws is the one now showing this post.
        adapter.notifyItemChanged(holder.getAdapterPosition());
    }
}
