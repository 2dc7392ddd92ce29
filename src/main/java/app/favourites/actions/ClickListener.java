package app.favourites.actions;

import android.app.Dialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import analytics.Analytics;
import analytics.AnalyticsCompanion;

import dev.ai.generator.art.ui.favourites.FavouritesActivity;
import dev.ai.generator.art.ui.main.MainActivity;

/**
 * One listener type bundles several unrelated click handlers; target must match the type that kind
 * expects, or the cast fails.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object target;

    // Selects which of the bundled click handlers runs.
    public final int kind;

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
                e6.i_2.f(favouritesActivity, "this$0");
                // Logging and closing are guarded together, so a logging failure also skips
                // finish().
                try {
                    Analytics.Companion.getClass();
                    AnalyticsCompanion.logEvent();
                    favouritesActivity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            case 1:
                MainActivity mainActivity = (MainActivity) myObj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                try {
                    final Dialog dialog = mainActivity.getLoadingDialog();
                    // The loading dialog may not exist yet, so it is only cancelled when present.
                    if (dialog != null) {
                        dialog.cancel();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                return;
            case 2:
                com.facebook.internal.a_2 facebookDialog = (com.facebook.internal.a_2) myObj;
                e6.i_2.f(facebookDialog, "this$0");
                facebookDialog.cancel();
                return;
            case 3:
                com.google.android.material.datepicker.k picker = (com.google.android.material.datepicker.k) myObj;
                picker.h();
                // This branch always throws a NullPointerException after h() returns.
                throw null;
            case 4:
                h3.d_2 clearDelegate = (h3.d_2) myObj;
                EditText editText = clearDelegate.i;
                // Without an attached field nothing is cleared and q() is not called.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearDelegate.q();
                }

                return;
            case 5:
                h3.j delegate = (h3.j) myObj;
                delegate.u();
                return;
            default:
                h3.v_2 passwordDelegate = (h3.v_2) myObj;
                TextView textView = passwordDelegate.f;
                if (textView != null) {
                    // The cursor position is read first because swapping the transformation method
                    // resets the selection.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView currentTextView = passwordDelegate.f;
                    if (currentTextView != null && currentTextView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordDelegate.f.setTransformationMethod(null);
                    } else {
                        passwordDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    // A negative end means no selection, so none is restored.
                    if (selectionEnd >= 0) {
                        passwordDelegate.f.setSelection(selectionEnd);
                    }

                    passwordDelegate.q();
                }

                return;
        }
    }
}
