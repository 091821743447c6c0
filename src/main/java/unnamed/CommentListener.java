/*
 * On a tap, it guards against a repeated click, then starts the post editor with the post as the
 * serializable "postModel" extra, the key PostCreateActivity reads to switch into edit mode; the
 * adapter supplies the context used to build and start the intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brarelia.wizard.app.post.create.PostCreateActivity;
import com.brarelia.wizard.app.post.list.PostAdapter;
import com.brarelia.wizard.app.post.list.PostListActivity;

/**
 * Opens the post editor for the post, where its comments are written.
 */
public class CommentListener implements View.OnClickListener {

    public final PostAdapter adapter;
    public final PostModel post;

    public CommentListener(PostAdapter adapter, PostModel post) {
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        PostListActivity.avoidDoubleClicks(v);
        Intent intent = new Intent(adapter.context, PostCreateActivity.class);
        intent.putExtra("postModel", post);
        adapter.context.startActivity(intent);
    }
}
