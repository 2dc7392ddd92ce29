/*
 * Calls the page script's handleSkip with 'back' in the activity's webview; it must run on the
 * webview's thread, as WebView requires.
 */
package app.billing;

import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity;

public final class SkipPageRunnable implements Runnable {
    public final int kind;
    public final OnBoardingMainActivity activity;

    public SkipPageRunnable(OnBoardingMainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.webview.loadUrl("javascript:handleSkip('back')");
    }
}
