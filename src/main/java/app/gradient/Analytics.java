/*
 * Shows and dismisses one app-wide loading dialog kept in the static Companion.dialog field.
 * showDialog calls dismissDialog first, so a dialog that is still showing is closed before the
 * field is replaced.
 */
package app.gradient;

import dev.ai.generator.art.R;

import android.app.Dialog;
import android.content.Context;

public final class Analytics {

    public static void showDialog(Analytics analytics, Context context, boolean cancelable) {

        dismissDialog();

        if (context != null) {

            try {
                GradientDialog gradientDialog = new GradientDialog(context, R.color.loading_dialog_background);
                Companion.dialog = gradientDialog;

                gradientDialog.setCanceledOnTouchOutside(true);
                // setCancelable runs after setCanceledOnTouchOutside, so the caller's flag is the
                // last one applied.
                gradientDialog.setCancelable(cancelable);
                gradientDialog.show();
            } catch (Exception  e) {
                e.printStackTrace();
            }
        }
    }

    public static void dismissDialog() {
        Dialog dialog = Companion.dialog;
        if (dialog != null && dialog.isShowing()) {
            try {
                Dialog dialog2 = Companion.dialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
            } catch (Exception  ignored) {
            }
            // The field is cleared only inside the showing branch, so a dialog that exists but is
            // hidden stays referenced until it is replaced.
            Companion.dialog = null;
        }
    }
}
