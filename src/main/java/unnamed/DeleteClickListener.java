package unnamed;

import android.app.Dialog;
import android.view.View;

import com.brarelia.wizard.app.db.InstaDatabase;

/**
 * Deletes the user and its messages, removes its row and closes the dialog.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final MessageListAdapter adapter;
    public final UserModel item;
    public final Dialog dialog;
    public final int position;

    public DeleteClickListener(MessageListAdapter adapter, UserModel item, Dialog dialog, int position) {
        this.adapter = adapter;
        this.item = item;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ChatDao dao = InstaDatabase.getInstance(adapter.context).getDao();
        dao.deleteUserById(item.getId());
        dao.deleteMessagesByUser(item.getId());
        adapter.items.remove(position);
        // Rebinds every row, so the positions the listeners captured stay right.
        adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
