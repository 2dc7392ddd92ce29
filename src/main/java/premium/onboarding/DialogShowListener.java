/*
 * Attaches the activity's ClickListener to an AlertDialog's positive button once the dialog is on
 * screen.
 */
package premium.onboarding;

import android.content.DialogInterface;

import app.ui.click.ClickListener;
import dev.ai.generator.art.ui.newonboarding.NewOnboardingActivity;
import androidx.appcompat.app.AlertDialog;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final NewOnboardingActivity activity;

    public DialogShowListener(AlertDialog dialog, NewOnboardingActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog dialog = this.dialog;
        NewOnboardingActivity activity = this.activity;
        // The button exists only after show. A listener set directly on it replaces the default
        // dismiss-on-click, so closing the dialog is left to ClickListener.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ClickListener(6, dialog, activity));
    }
}
