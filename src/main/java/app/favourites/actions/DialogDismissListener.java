/*
 * Dismisses the AlertDialog it was built with when the bound view is clicked. Kinds 2, 4, 6 and 7
 * dismiss directly. Kinds 0, 1, 3, 5, 8, 9 and every other value first call
 * Analytics.dismissDialog, with both calls wrapped in a try that prints any exception. The dialog
 * is fixed at construction and used by every click.
 */
package app.favourites.actions;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.gradient.Analytics;
import app.gradient.Companion;

import dev.ai.generator.art.ui.favourites.FavouritesActivity;
import dev.ai.generator.art.ui.pushnotisidebyside.PushNotiSideBySideActivity;

public final class DialogDismissListener implements View.OnClickListener {

    public final AlertDialog dialog;

    // Selects which of the bundled click handlers runs.
    public final int kind;

    /**
     * dialog2 is stored as given; a null dialog fails only when a click reaches dismiss.
     */
    public DialogDismissListener(final AlertDialog dialog2, int kind) {
        this.kind = kind;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(final View view) {
        AlertDialog dialog2 = this.dialog;
        // Cases with identical bodies are kept apart, so a new kind needs its own case or it falls
        // to the default, which is the analytics variant.
        switch (kind) {
            case 0:
                int i = FavouritesActivity.DEFAULT_VALUE;
                // dismiss follows the analytics call inside one try, so if dismissDialog throws,
                // the dialog stays open and only the stack trace is printed.
                try {
                    Companion.Companion.getClass();
                    Analytics.dismissDialog();
                    dialog2.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            case 1:
                try {
                    Companion.Companion.getClass();
                    Analytics.dismissDialog();
                    dialog2.dismiss();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                return;
            case 2:
                // There is no try here, so an exception from dismiss propagates to the click
                // dispatcher.
                dialog2.dismiss();
                return;
            case 3:
                try {
                    Companion.Companion.getClass();
                    Analytics.dismissDialog();
                    dialog2.dismiss();
                } catch (Exception e4) {
                    e4.printStackTrace();
                }

                return;
            case 4:
                dialog2.dismiss();
                return;
            case 5:
                try {
                    Companion.Companion.getClass();
                    Analytics.dismissDialog();
                    dialog2.dismiss();
                } catch (Exception e5) {
                    e5.printStackTrace();
                }

                return;
            case 6:
                dialog2.dismiss();
                return;
            case 7:
                dialog2.dismiss();
                return;
            case 8:
                try {
                    Companion.Companion.getClass();
                    Analytics.dismissDialog();
                    dialog2.dismiss();
                } catch (Exception e6) {
                    e6.printStackTrace();
                }

                return;
            case 9:
                int i2 = PushNotiSideBySideActivity.INITIAL_STATE;
                try {
                    Companion.Companion.getClass();
                    Analytics.dismissDialog();
                    dialog2.dismiss();
                } catch (Exception e7) {
                    e7.printStackTrace();
                }

                return;
            // Any kind above 9, or a negative one, takes this path and behaves like kinds 1, 3, 5,
            // 8 and 9.
            default:
                int i3 = PushNotiSideBySideActivity.INITIAL_STATE;
                try {
                    Companion.Companion.getClass();
                    Analytics.dismissDialog();
                    dialog2.dismiss();
                } catch (Exception e8) {
                    e8.printStackTrace();
                }

                return;
        }
    }
}
