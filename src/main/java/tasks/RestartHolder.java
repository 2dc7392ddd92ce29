package tasks;

import android.content.Intent;

import app.billing.BillingManager;
import dev.ai.generator.art.ui.splash.SplashActivity;

/**
 * Runs on the UI thread after a purchase made before the app was ever opened: records premium
 * and restarts the app from the splash screen.
 */
public final class RestartHolder implements Runnable {
    public final BillingManager manager;
    public final int kind;

    public RestartHolder(BillingManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // apply sets the in-memory value at once, so the restarted splash already reads premium.
        manager.prefs.edit().putBoolean("premiumapp", true).apply();
        Intent intent = new Intent(manager.context, SplashActivity.class);
        // NEW_TASK lets a plain context start the activity, and CLEAR_TASK removes the old screens
        // so the splash stands alone.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        manager.context.startActivity(intent);
        manager.activity.finish();
    }
}
