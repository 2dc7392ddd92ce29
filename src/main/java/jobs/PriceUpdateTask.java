package jobs;

import android.webkit.WebView;

import org.json.JSONObject;

import dev.ai.generator.art.ui.newonboarding.NewOnboardingActivity;

/**
 * Hands the new onboarding page its plan prices: javascript:setSubscriptionDetails(json). Kind 9
 * is posted by NewOnboardingActivity (target = the activity), kind 10 by NewOnboardingClient
 * (target = the WebView).
 */
public final class PriceUpdateTask implements Runnable {
    public final int kind;
    public final JSONObject details;
    public final Object target;

    public PriceUpdateTask(int kind, JSONObject details, Object target) {
        this.kind = kind;
        this.details = details;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any kind other than 9 treats the target as the WebView itself. A target of the wrong
        // type throws ClassCastException.
        WebView webView = kind == 9 ? ((NewOnboardingActivity) target).webView : (WebView) target;
        // JSONObject.toString() is a JSON literal, so it is a valid script argument.
        // evaluateJavascript must run on the UI thread, which is why this is a posted Runnable.
        webView.evaluateJavascript("setSubscriptionDetails(" + details + ")", null);
    }
}
