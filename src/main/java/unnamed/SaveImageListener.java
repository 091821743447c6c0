package unnamed;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.brarelia.wizard.app.R;
import com.brarelia.wizard.app.post.list.PostAdapter;

/**
 * Saves the row's image into the public Pictures directory, then says so if it was written.
 */
public class SaveImageListener implements View.OnClickListener {

    public final PostAdapter adapter;
    public final PostViewHolder holder;

    public SaveImageListener(PostAdapter adapter, PostViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.saveViewAsImage(holder, Environment.DIRECTORY_PICTURES) != null)
            Toast.makeText(adapter.context, R.string.feed_image_saved, Toast.LENGTH_SHORT).show();
    }
}
