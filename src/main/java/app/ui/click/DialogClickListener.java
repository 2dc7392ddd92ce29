package app.ui.click;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Retry button of an offline dialog (kind 4: the paywalls): once a network is up, closes the
 * dialog and runs the retry; a failed connectivity lookup counts as connected.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;
    public final Function0<?> callback;
    public final int kind;

    public DialogClickListener(Activity activity, Dialog dialog, Function0<?> callback, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        try {
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
            NetworkInfo info = ((ConnectivityManager) activity.getSystemService("connectivity")).getActiveNetworkInfo();
            // While offline the dialog stays open and the retry does not run, so the user can tap
            // again later.
            if (info == null || !info.isConnected()) {
                return;
            }
        } catch (Exception e) {
            // A failed lookup falls through, so the dialog closes and the retry runs as if online.
            e.printStackTrace();
        }
        dialog.dismiss();
        callback.invoke();
    }
}
