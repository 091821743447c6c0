/*
 * Holder for one chat list row: the constructor looks up each child view by id once, so binding
 * code can set them without repeated findViewById calls. A field is null if its id is missing from
 * the inflated layout.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarelia.wizard.app.R;

/**
 * The views of one chat list row (item_message_list). targetView is the whole row.
 */
public class MessageViewHolder extends RecyclerView.ViewHolder {
    public ImageView avatarImage;
    public TextView nameText;
    public TextView subtitleText;
    public TextView timeText;
    public ImageView verifiedIcon;
    public ImageView unreadIcon;
    public View targetView;

    public MessageViewHolder(View v) {
        super(v);
        // The same object as itemView, kept under another name.
        targetView = v;
        avatarImage = v.findViewById(R.id.messageListAvatarIv);
        nameText = v.findViewById(R.id.messageListNameTv);
        subtitleText = v.findViewById(R.id.messageListSubtitleTv);
        timeText = v.findViewById(R.id.messageListTimeTv);
        verifiedIcon = v.findViewById(R.id.messageListVerifiedIv);
        unreadIcon = v.findViewById(R.id.messageListUnreadIv);
    }
}
