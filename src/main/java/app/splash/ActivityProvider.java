/*
 * Wraps one MainActivity in a no-argument Kotlin function, so a caller can put off building a
 * dialog, reading view-model plumbing or getting the wallpaper manager until invoke() runs.
 */
package app.splash;

import android.app.Dialog;
import android.app.WallpaperManager;

import dev.ai.generator.art.ui.main.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplier bound to one MainActivity; kind picks what invoke() returns, and every kind other than
 * 0 to 3 yields the WallpaperManager.
 */
public final class ActivityProvider extends Lambda implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public ActivityProvider(MainActivity mainActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A new Dialog is built on every invoke, so a caller that needs a single instance
                // must keep the first one.
                return new Dialog(this.activity);
            case 1:
                // Kinds 1 to 3 return the factory, store and creation extras, the three inputs a
                // ViewModelProvider is built from, each read from the activity at call time.
                return this.activity.getDefaultViewModelProviderFactory();
            case 2:
                return this.activity.getViewModelStore();
            case 3:
                return this.activity.getDefaultViewModelCreationExtras();
            default:
                return WallpaperManager.getInstance(this.activity.getApplicationContext());
        }
    }
}
