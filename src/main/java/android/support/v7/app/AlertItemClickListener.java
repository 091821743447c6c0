/*
 * Forwards a row click in a multi-choice dialog list to the params' checkbox click listener, after
 * first copying that row's new checked state into the params' checked-items array when the array
 * exists.
 */
package android.support.v7.app;

import android.view.View;
import android.widget.AdapterView;

public class AlertItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertController.AlertParams params;
    public final AlertController.RecycleListView listView;
    public final AlertController dialog;

    public AlertItemClickListener(AlertController.AlertParams params, AlertController.RecycleListView listView, AlertController dialog) {
        this.params = params;
        this.listView = listView;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The array is optional; when it is present, position must be a valid index into it.
        if (params.mCheckedItems != null) {
            params.mCheckedItems[position] = listView.isItemChecked(position);
        }
        params.mOnCheckboxClickListener.onClick(
                dialog.mDialog, position,
                listView.isItemChecked(position));
    }
}
