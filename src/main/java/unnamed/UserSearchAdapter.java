/*
 * Shows the users in items, one row each. It binds a circle-cropped avatar with a placeholder,
 * then the username and the full name. found holds search results separately, so a new search
 * changes nothing on screen until code copies found into items. clear empties the shown rows and
 * redraws the list.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarelia.wizard.app.R;
import com.brarelia.wizard.app.model.search.User;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of found users; a click hands the user to the listener.
 */
public class UserSearchAdapter extends RecyclerView.Adapter<UserSearchAdapter.Holder> {

    /**
     * The list the RecyclerView reads through getItemCount and onBindViewHolder.
     */
    public List<User> items = new ArrayList<>();
    // The last search's users, set by SearchTextWatcher off the main thread and shown by
    // ListUpdateRunnable.
    public List<User> found = new ArrayList<>();
    public Context context;
    public UserSelectListener listener;

    public UserSearchAdapter(List<User> items, Context context, UserSelectListener listener) {
        // A null argument gives an empty list. The copy means later changes to the caller's list
        // do not reach the adapter.
        if (items != null)
            this.items.addAll(items);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_search, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Declared final so the click listener captures this row's user.
        final User user = items.get(position);
        Glide.with(context).load(user.getProfilePicUrl()).apply(RequestOptions.circleCropTransform().placeholder(R.drawable.null_icon)).into(holder.avatarImage);
        holder.userNameText.setText(user.getUsername());
        holder.nameText.setText(user.getFullName());
        // A new listener is set on every bind and replaces the one from earlier use of a recycled
        // row, so a click always reports the user now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onUserSelected(user);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void clear() {
        items.clear();
        // A full refresh; with no range information the RecyclerView redraws every row.
        notifyDataSetChanged();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView avatarImage;
        public TextView userNameText;
        public TextView nameText;

        public Holder(View v) {
            super(v);
            avatarImage = v.findViewById(R.id.userSearchIv);
            userNameText = v.findViewById(R.id.userSearchUserNameTv);
            nameText = v.findViewById(R.id.userSearchNameTv);
        }
    }
}
