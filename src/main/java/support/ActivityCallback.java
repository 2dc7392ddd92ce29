package support;

import android.app.Dialog;

import com.squareup.picasso.Callback;

import dev.ai.generator.art.ui.main.MainActivity;

/** Picasso callback of the splash promo image (kind 8): once the image is in, the promo dialog shows. */
public final class ActivityCallback implements Callback {
    public final MainActivity activity;
    public final int kind;

    public ActivityCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess() {
        try {
            Dialog dialog = activity.getLoadingDialog();
            // A finishing or destroyed window can't show a dialog, and the image may arrive after
            // the user has left.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                dialog.show();
            }
        } catch (Exception e) {
            // A failure to show is only logged, so a late callback never crashes the screen.
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(Exception e) {
        // A failed load only logs, and no dialog shows.
        e.printStackTrace();
    }
}
