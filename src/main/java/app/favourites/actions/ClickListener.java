/*
 * Routes a click to one of seven handlers chosen by kind, each acting on the target object given
 * at construction. Kind 0 finishes the favourites screen after an analytics dismiss call. Kind 1
 * cancels the main screen's loading dialog, kind 2 cancels a Dialog, and kind 3 does nothing.
 * Kinds 4, 5 and any higher value drive text-field end icons reached through LibraryAccess. Each
 * branch casts target to its own type, so target and kind must be paired when the listener is
 * built.
 */
package app.favourites.actions;

import android.app.Dialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import app.gradient.Analytics;
import app.gradient.Companion;
import app.library.LibraryAccess;

import dev.ai.generator.art.ui.favourites.FavouritesActivity;
import dev.ai.generator.art.ui.main.MainActivity;

public final class ClickListener implements View.OnClickListener {
    public final Object target;

    // Selects which of the bundled click handlers runs.
    public final int kind;

    /**
     * Nothing ties obj to i here; a mismatch shows up only on the first click, as a
     * ClassCastException from that branch's cast.
     */
    public ClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(final View view) {
        Object myObj = this.target;
        switch (kind) {
            case 0:
                FavouritesActivity favouritesActivity = (FavouritesActivity) myObj;
                int i = FavouritesActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(favouritesActivity, "this$0");
                // finish() comes after the analytics call inside the same try, so if that call
                // throws, the screen stays open and the stack trace is only printed.
                try {
                    Companion.Companion.getClass();
                    Analytics.dismissDialog();
                    favouritesActivity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            case 1:
                MainActivity mainActivity = (MainActivity) myObj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                try {
                    // getLoadingDialog may return null when no dialog exists, and then the click
                    // does nothing.
                    final Dialog dialog = mainActivity.getLoadingDialog();
                    if (dialog != null) {
                        dialog.cancel();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                return;
            case 2:
                // Library case: a web dialog's close button
                Dialog facebookDialog = (Dialog) myObj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(facebookDialog, "this$0");
                facebookDialog.cancel();
                return;
            case 3:
                // Library case left out: a Material date-picker control whose call matches no known member
                return;
            case 4:
                // Library case: Material's clear-text end icon (ClearTextEndIconDelegate)
                Object clearDelegate = myObj;
                EditText editText = (EditText) LibraryAccess.get(clearDelegate, "editText");
                // Without an attached field nothing is cleared and the icon state is not refreshed.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    LibraryAccess.call(clearDelegate, "refreshIconState");
                }

                return;
            case 5:
                // Library case: Material's drop-down end icon (DropdownMenuEndIconDelegate)
                Object delegate = myObj;
                LibraryAccess.call(delegate, "showHideDropdown");
                return;
            // Every kind above 5, not only 6, lands here.
            default:
                // Library case: Material's password-toggle end icon (PasswordToggleEndIconDelegate)
                Object passwordDelegate = myObj;
                EditText textView = (EditText) LibraryAccess.get(passwordDelegate, "editText");
                if (textView != null) {
                    // getSelectionEnd gives -1 when there is no selection, which the check below
                    // skips; a value such as 5 puts the cursor back after the fifth character once
                    // the masking has changed.
                    int selectionEnd = textView.getSelectionEnd();
                    // A field masked with PasswordTransformationMethod is unmasked by setting
                    // null; any other method, including none, is replaced with the shared masking
                    // instance.
                    if (textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        textView.setTransformationMethod(null);
                    } else {
                        textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if (selectionEnd >= 0) {
                        textView.setSelection(selectionEnd);
                    }

                    LibraryAccess.call(passwordDelegate, "refreshIconState");
                }

                return;
        }
    }
}
