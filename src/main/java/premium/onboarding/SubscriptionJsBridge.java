/*
 * Receives from JavaScript in the onboarding WebView whether the page's setSubscriptionDetails
 * function exists, and drives a polling loop through the activity's handler and checkTask. When
 * the function exists, it either applies the subscription details or shows a no-internet dialog,
 * and it cancels the pending check. Otherwise it reposts checkTask to run again after five
 * seconds.
 */
package premium.onboarding;

import android.app.Dialog;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import dev.ai.generator.art.ui.newonboarding.NewOnboardingActivity;
import tasks.FunctionCheckTask;

public final class SubscriptionJsBridge {
    public final NewOnboardingActivity activity;
    public final String url;
    public final WebView webView;

    public SubscriptionJsBridge(NewOnboardingActivity activity, String str, WebView webView) {
        this.activity = activity;
        this.url = str;
        this.webView = webView;
    }

    @JavascriptInterface
    public final void onResult(boolean functionExists) {
        NewOnboardingActivity activity = this.activity;
        if (functionExists) {
            Log.d("NewGetPremium", "Function 'setSubscriptionDetails' exists!");
            // JavaScript interface methods run off the main thread, so the network check and all
            // UI work are posted to the UI thread.
            activity.runOnUiThread(() -> {
                if (NewOnboardingActivity.isNetworkAvailable(activity)) {
                    activity.applySubscriptionDetails();
                } else {
                    WebView webView = this.webView;
                    Dialog dialog = activity.buildNoInternetDialog(activity, webView, this.url);
                    // The dialog builder may return null, and then nothing is shown.
                    if (dialog != null) {
                        dialog.show();
                    }
                }
            });
            // Stop polling once the page function is present
            FunctionCheckTask task = activity.checkTask;
            if (task == null) return;
            activity.handler.removeCallbacks(task);
            return;
        }
        Log.d("NewGetPremium", "Function 'setSubscriptionDetails' does not exist! Checking again in 5 seconds...");
        FunctionCheckTask task = activity.checkTask;
        // With no checkTask set, nothing is rescheduled and the polling ends.
        if (task == null) return;
        activity.handler.postDelayed(task, 5000L);
    }
}
