/*
 * TextWatcher for the chat input that acts only after a change is done: afterTextChanged reads the
 * new length and sets the visibility of the activity's icon and label views and of its send
 * layout. These views must already exist when the first edit arrives. The other two callbacks do
 * nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brarelia.wizard.app.R;
import com.brarelia.wizard.app.messageDetail.list.MessageDetailActivity;

/**
 * Empty text shows the mic, gallery and camera icons; any text swaps them for the send buttons.
 */
public class MessageTextWatcher implements TextWatcher {

    public final MessageDetailActivity activity;

    public MessageTextWatcher(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: typing "a" sets GONE on the six icon and label views and VISIBLE on sendLayout;
        // deleting it back to length 0 reverses both.
        int icons = s.length() == 0 ? View.VISIBLE : View.GONE;
        activity.micIcon.setVisibility(icons);
        activity.galleryIcon.setVisibility(icons);
        activity.cameraIcon.setVisibility(icons);
        // the words under those three icons
        activity.findViewById(R.id.chatMicTv).setVisibility(icons);
        activity.findViewById(R.id.chatGalTv).setVisibility(icons);
        activity.findViewById(R.id.chatCamTv).setVisibility(icons);
        // Always the opposite of icons, so exactly one of the two groups is visible.
        activity.sendLayout.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
