/*
 * RecyclerView adapter that shows users as conversation rows with an avatar, name, last-message
 * preview, elapsed time, and verified and unread markers. Each bind reads the user at that
 * position, fills the holder, and attaches click and long-click listeners that carry this adapter
 * and the user. A one-time hint timer starts on the bind that finds introCounter at 3 and the
 * messageListIntro flag unset. showEditDialog builds a dialog with no title whose edit and delete
 * actions receive the item and the dialog, and the delete action also receives the position.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.brarelia.wizard.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Calendar;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageViewHolder> {

    public List<UserModel> items;
    public Context context;

    public MessageListAdapter(Context context, List<UserModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_list, parent, false);
        return new MessageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        // The flag is saved before the timer starts, so only the first row bound while the
        // condition holds gets the hint.
        if (Prefs.getPreferences().getInt("introCounter", 0) == 3 && !Prefs.getPreferences().getBoolean("messageListIntro", false)) {
            Prefs.getPreferences().edit().putBoolean("messageListIntro", true).apply();
            new ClickHintTimer(this, 1000, 1000, holder).start();
        }
        UserModel user = items.get(position);
        Glide.with(context).load(user.getProfilePic()).apply(RequestOptions.circleCropTransform().placeholder(R.drawable.null_icon)).into(holder.avatarImage);
        holder.nameText.setText(user.getName());

        // A null or empty last message both take this branch, which hides the time label.
        if (user.getLastMessage() == null || user.getLastMessage().equals("")) {
            holder.subtitleText.setVisibility(View.VISIBLE);
            holder.timeText.setVisibility(View.GONE);
            holder.subtitleText.setText(context.getResources().getString(R.string.click_for_conversation));
        } else {
            holder.timeText.setVisibility(View.VISIBLE);
            holder.subtitleText.setText(user.getLastMessage() + " • ");

            TimeDiff timeDiff = new TimeDiff(Calendar.getInstance().getTime(), user.getDate());
            timeDiff.calculate();
            // The checks run from smallest to largest unit, and each later one overwrites the
            // label, so the largest nonzero unit wins. With 2 days and 3 hours, the label ends as
            // 2 followed by the day string. If every unit is zero, timeText is not set on this
            // bind.
            if (timeDiff.getSeconds() != 0) {
                holder.timeText.setText(R.string.now);
            }
            if (timeDiff.getMinutes() != 0) {
                holder.timeText.setText(timeDiff.getMinutes() + context.getString(R.string.minute));
            }
            if (timeDiff.getHours() != 0) {
                holder.timeText.setText(timeDiff.getHours() + context.getString(R.string.hour));
            }
            if (timeDiff.getDays() != 0) {
                holder.timeText.setText(timeDiff.getDays() + context.getString(R.string.day));
            }
        }

        // The listeners are set again on every bind, so a reused row gets the current user and
        // position.
        holder.itemView.setOnClickListener(new MessageClickListener(this, user));

        holder.itemView.setOnLongClickListener(new MessageLongClickListener(this, user, position));

        // A null verified flag counts as not verified.
        if (user.getIsVerified() != null && user.getIsVerified()) {
            holder.verifiedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.verifiedIcon.setVisibility(View.GONE);
        }

        // Unread rows get a bold name and preview. The else branch sets the typefaces and colors
        // back to normal for rows that are read or have a null flag.
        if (user.getIsUnReaded() != null && user.getIsUnReaded()) {
            holder.timeText.setTextColor(context.getResources().getColor(R.color.clr101010));
            holder.subtitleText.setTypeface(holder.subtitleText.getTypeface(), Typeface.BOLD);
            holder.subtitleText.setTextColor(context.getResources().getColor(R.color.black));
            holder.nameText.setTypeface(holder.nameText.getTypeface(), Typeface.BOLD);
            holder.unreadIcon.setVisibility(View.VISIBLE);
        } else {
            holder.timeText.setTypeface(Typeface.create(holder.timeText.getTypeface(), Typeface.NORMAL));
            holder.timeText.setTextColor(context.getResources().getColor(R.color.clra8a8a8));
            holder.subtitleText.setTypeface(Typeface.create(holder.subtitleText.getTypeface(), Typeface.NORMAL));
            holder.subtitleText.setTextColor(context.getResources().getColor(R.color.clra0a0a0));
            holder.nameText.setTypeface(Typeface.create(holder.nameText.getTypeface(), Typeface.NORMAL));
            holder.unreadIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The window is sized to full width and content height after the content view is set.
     */
    public final void showEditDialog(UserModel item, int position) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_edit);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.findViewById(R.id.dialogEditTv).setOnClickListener(new EditClickListener(this, item, dialog));
        dialog.findViewById(R.id.dialogDeleteTv).setOnClickListener(new DeleteClickListener(this, item, dialog, position));
        dialog.show();
    }
}
