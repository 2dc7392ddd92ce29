/*
 * Click handler for a dialog button that dismisses the dialog it is attached to; requestType
 * selects a branch, and every branch ends in dismiss().
 */
package dev.ai.generator.art.ui.home;

import android.content.DialogInterface;

import dev.ai.generator.art.ui.pushnotisidebyside.PushNotiSideBySideActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int requestType;

    public DialogDismissListener(int i) {
        this.requestType = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (requestType) {
            case 0:
                dialog.dismiss();
                break;
            default:
                int i2 = PushNotiSideBySideActivity.INITIAL_STATE;
                dialog.dismiss();
                break;
        }
    }
}
