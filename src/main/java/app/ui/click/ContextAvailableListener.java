/*
 * Runs a screen's one-time injection step once its Context exists, choosing the screen by the kind
 * code given at construction. Kind 10 is a SplashActivity, and any other kind does nothing.
 */
package app.ui.click;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dev.ai.generator.art.ui.splash.SplashActivity;

/** Injects a screen once its context exists (the Hilt inject step), by kind: 10 is the splash. */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final Object activity;
    public final int kind;

    public ContextAvailableListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (kind) {
            case 10: {
                SplashActivity splashActivity = (SplashActivity) activity;
                // The injected flag turns a repeated callback into a no-op, so generatedComponent
                // runs only while the flag is still false.
                if (!splashActivity.injected) {
                    splashActivity.injected = true;
                    splashActivity.generatedComponent();
                }
                break;
            }
            default:
                break;
        }
    }
}
