/*
 * Closes the legacy onboarding from its offline dialog: the click dismisses the dialog and then
 * finishes the owning activity.
 */
package app.billing;

import android.content.DialogInterface;

import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity;

/**
 * The legacy onboarding's offline dialog "No": closes the onboarding.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final OnBoardingMainActivity activity;
    public final int kind;

    public DialogActionListener(OnBoardingMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is dismissed before the activity finishes, so it is not left showing on a
        // closing screen.
        dialogInterface.dismiss();
        activity.finish();
    }
}
