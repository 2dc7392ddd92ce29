package app.favourites.actions;

import android.app.Dialog;
import android.view.View;

import app.gradient.Analytics;
import app.gradient.Companion;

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
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(favouritesActivity, "this$0");
                // Logging and closing are guarded together, so a logging failure also skips
                // finish().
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
                // Library case (a web dialog's close button); the other library cases stay in their
                // libraries, since they reach Material's package-private text-field and date-picker code
                Dialog facebookDialog = (Dialog) myObj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(facebookDialog, "this$0");
                facebookDialog.cancel();
                return;
            default:
                return;
        }
    }
}
