/*
 * Click handler that has the chat screen open its extra-items dialog; it holds nothing but the
 * activity it forwards to.
 */
package unnamed;

import android.view.View;

import com.brarelia.wizard.app.messageDetail.list.MessageDetailActivity;

public class ExtraLayoutClickListener implements View.OnClickListener {

    public final MessageDetailActivity activity;

    public ExtraLayoutClickListener(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showExtraDialog();
    }
}
