package premium.onboarding;

import android.content.DialogInterface;

import app.ui.click.ClickListener;
import dev.ai.generator.art.ui.newonboarding.NewOnboardingActivity;
import ui.Dialog2;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final Dialog2 dialog;
    public final NewOnboardingActivity activity;

    public DialogShowListener(Dialog2 dialog, NewOnboardingActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Dialog2 dialog = this.dialog;
        NewOnboardingActivity activity = this.activity;
        // The button exists only once the dialog is shown, so the click listener is attached here
        // rather than when the dialog is built.
        dialog.controller.actionButton.setOnClickListener(new ClickListener(6, dialog, activity));
    }
}
