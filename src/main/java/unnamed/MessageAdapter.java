/*
 * Conversation adapter: every message inflates item_message_detail, and each bind sets which parts
 * show from the message's extraType and isMyMessage. The bubble row serves plain, heart and typing
 * items, while time and seen items show only their own label. The avatar always comes from the
 * single UserModel given to the adapter, so one adapter serves one chat.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarelia.wizard.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * One row layout for every message: a time label, a seen mark, or a bubble row (text, photo,
 * heart or typing) on my side or the other user's side, with the user's picture on theirs.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {

    public Context context;
    /**
     * Read on every bind, so changes to this list show after refresh or another notify call.
     */
    public List<MessageModel> items;
    /**
     * Supplies the avatar for every message that is not mine.
     */
    public UserModel user;

    public MessageAdapter(Context context, List<MessageModel> items, UserModel user) {
        this.context = context;
        this.items = items;
        this.user = user;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public LinearLayout row;
        public ImageView avatarImage;
        public TextView messageText;
        public ImageView photoImage;
        public ImageView heartImage;
        public TextView seenText;

        public Holder(View v) {
            super(v);
            timeText = v.findViewById(R.id.chatTimeTv);
            row = v.findViewById(R.id.chatRowLl);
            avatarImage = v.findViewById(R.id.chatAvatarIv);
            messageText = v.findViewById(R.id.chatTextTv);
            photoImage = v.findViewById(R.id.chatPhotoIv);
            heartImage = v.findViewById(R.id.chatHeartIv);
            seenText = v.findViewById(R.id.chatSeenTv);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MessageModel m = items.get(position);
        // A null extraType is read as 0, a plain text or photo message.
        int type = m.getExtraType() == null ? 0 : m.getExtraType();
        // A null isMyMessage counts as the other user's message.
        boolean fromMe = m.getIsMyMessage() != null && m.getIsMyMessage();
        // Time and seen items are not bubbles, so the whole bubble row is hidden for them.
        boolean bubble = type == 0 || type == MessageModel.EXTRA_HEART || type == MessageModel.EXTRA_TYPING;

        // Every view's visibility is set on every bind, because a recycled holder keeps whatever
        // the previous message left.
        holder.timeText.setVisibility(type == MessageModel.EXTRA_TIME ? View.VISIBLE : View.GONE);
        holder.timeText.setText(m.getExtraStr());
        holder.seenText.setVisibility(type == MessageModel.EXTRA_SEEN ? View.VISIBLE : View.GONE);
        holder.row.setVisibility(bubble ? View.VISIBLE : View.GONE);
        // END puts my bubbles on the right in a left-to-right layout.
        holder.row.setGravity(fromMe ? android.view.Gravity.END : android.view.Gravity.START);

        holder.avatarImage.setVisibility(fromMe ? View.GONE : View.VISIBLE);
        // Only loaded when shown; null_icon is shown while the picture loads.
        if (!fromMe) {
            Glide.with(context).load(user.getProfilePic()).apply(RequestOptions.circleCropTransform().placeholder(R.drawable.null_icon)).into(holder.avatarImage);
        }
        holder.heartImage.setVisibility(type == MessageModel.EXTRA_HEART ? View.VISIBLE : View.GONE);
        // Only a plain message with a photo shows the image, so a heart or typing item never does,
        // even when a photo is set.
        boolean photo = type == 0 && m.getPhoto() != null;
        holder.photoImage.setVisibility(photo ? View.VISIBLE : View.GONE);
        if (photo) {
            Glide.with(context).load(m.getPhoto()).into(holder.photoImage);
        }

        // a text or photo message shows its text when not empty, a typing row its label; a heart shows no text
        String text = type == MessageModel.EXTRA_TYPING ? context.getString(R.string.chat_typing) : m.getMessage();
        // Example: a plain message "hi" shows its text; a photo with null text shows only the
        // picture; a heart (type 4) hides the text view.
        boolean showText = (type == 0 || type == MessageModel.EXTRA_TYPING) && text != null && !text.isEmpty();
        holder.messageText.setVisibility(showText ? View.VISIBLE : View.GONE);
        holder.messageText.setText(text);
        // Bubble background and text colour follow the side, so they are reset on every bind as
        // well.
        holder.messageText.setBackgroundResource(fromMe ? R.drawable.chat_bubble_me : R.drawable.chat_bubble_other);
        holder.messageText.setTextColor(context.getResources().getColor(fromMe ? R.color.white : R.color.black));

        // A new listener on each bind ties the long click to the message now held by this holder.
        holder.itemView.setOnLongClickListener(new MessageEditListener(context, m));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Rebinds every row, so any change to items shows, but without per-item animations.
     */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
