/*
 * Button handler in a user's edit/delete dialog: it dismisses the dialog, then starts
 * UserCreateActivity from the list adapter's context with the chosen user attached under the key
 * "userModel".
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.brarelia.wizard.app.messagelist.create.UserCreateActivity;

/**
 * Closes the dialog and opens the user editor with the user.
 */
public class EditClickListener implements View.OnClickListener {
    public final MessageListAdapter adapter;
    public final UserModel item;
    public final Dialog dialog;

    public EditClickListener(MessageListAdapter adapter, UserModel item, Dialog dialog) {
        this.adapter = adapter;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(adapter.context, UserCreateActivity.class);
        // The editor must read the user back under this same key.
        intent.putExtra("userModel", item);
        adapter.context.startActivity(intent);
    }
}
