/*
 * Closes the onboarding activity when a dialog button is clicked. Every mode calls finish on the
 * activity. Only mode 0 wraps that call in a try that prints and swallows any exception; in the
 * other modes an exception propagates to the dialog's click dispatch.
 */
package premium.onboarding;

import android.content.DialogInterface;

import dev.ai.generator.art.ui.newonboarding.NewOnboardingActivity;

public final class FinishActivityListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final NewOnboardingActivity activity;

    public FinishActivityListener(NewOnboardingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        NewOnboardingActivity activity = this.activity;
        // Negative modes and modes above 2 take the default branch.
        switch (mode) {
            case 0: {
                try {
                    activity.finish();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 1: {
                activity.finish();
                return;
            }
            case 2: {
                activity.finish();
                return;
            }
            default: {
                activity.finish();
                return;
            }
        }
    }
}
