/*
 * Receives the lifetime price, saves it for later page refreshes, and posts a page update with its
 * split parts to the WebView's queue.
 */
package listeners;

import app.billing.PriceCallback;
import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity;
import tasks.DelayedPostRunnable;

/**
 * The legacy onboarding's lifetime price ("price||micros"): stored under "lifetime" and handed to
 * the page.
 */
public final class LifetimePriceCallback implements PriceCallback {
    public final OnBoardingMainActivity activity;
    public final int kind;

    public LifetimePriceCallback(OnBoardingMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onPrice(String prices) {
        // Stored unsplit, so BrowserData's refresh link can split it again with the same "||"
        // separator.
        activity.prefs.edit().putString("lifetime", prices).apply();
        // post runs the update on the UI thread after the current work. Kind 16 selects the
        // lifetime handling in DelayedPostRunnable.
        activity.webview.post(new DelayedPostRunnable(activity, prices.split("\\|\\|"), 16, false));
    }
}
