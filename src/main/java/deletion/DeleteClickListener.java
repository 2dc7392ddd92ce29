/*
 * Turns a tap on the delete button into a call to the activity's startNetworkQueue, which sends
 * the deletion request; the tapped view is not read.
 */
package deletion;

import android.view.View;

import dev.ai.generator.art.ui.deleteaccount.DeleteAccountActivity;

/** The delete button: sends the account deletion request. */
public final class DeleteClickListener implements View.OnClickListener {
    public final DeleteAccountActivity activity;
    public final int kind;

    public DeleteClickListener(DeleteAccountActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.startNetworkQueue();
    }
}
