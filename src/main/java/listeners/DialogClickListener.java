/*
 * On a retry tap, checks the active network. Only when it is connected does the dialog close and
 * the retry run. Offline, the tap does nothing and the dialog stays open.
 */
package listeners;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import kotlin.jvm.functions.Function0;

/** Retry button of a no-internet dialog: when the device is online again, close it and retry. */
public final class DialogClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;
    public final Function0 onRetry;
    public final int kind;

    public DialogClickListener(Activity activity, Dialog dialog, Function0 onRetry, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.onRetry = onRetry;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // "connectivity" is the ConnectivityManager service name. getActiveNetworkInfo gives null
        // when there is no default network, and the null check covers that case.
        NetworkInfo info = ((ConnectivityManager) activity.getSystemService("connectivity")).getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            dialog.dismiss();
            onRetry.invoke();
        }
    }
}
