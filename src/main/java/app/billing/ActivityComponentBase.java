/*
 * Gives an AppCompat activity Hilt injection support: a component manager created lazily on first
 * use, a default ViewModel factory routed through Hilt, and a SavedStateHandleHolder set up in
 * onCreate and cleared in onDestroy. The constructor registers a context-available listener chosen
 * by variant, so a subclass must be the type that its variant casts to.
 */
package app.billing;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity;
import dev.ai.generator.art.ui.pushnotisidebyside.PushNotiSideBySideActivity;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.appcompat.app.AppCompatActivity;
import app.ui.click.ContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class ActivityComponentBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public final Object lock;
    public volatile ActivityComponentManager generatedComponentManager;
    public boolean done = false;
    public SavedStateHandleHolder fallbackExtras;
    /**
     * Chooses the listener in the constructor. For 1 the instance must be a
     * PushNotiSideBySideActivity, and for any other value an OnBoardingMainActivity, or the cast
     * throws ClassCastException during construction.
     */
    public final int variant;

    public ActivityComponentBase(int variant) {
        super();
        this.variant = variant;

        this.lock = new Object();
        done = false;
        // Each subclass registers its own listener.
        switch (variant) {
            case 1:
                this.addOnContextAvailableListener(new ContextAvailableListener((PushNotiSideBySideActivity) this, 11));
                return;
            default:
                this.addOnContextAvailableListener(new ContextAvailableListener((OnBoardingMainActivity) this, 5));
                return;
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
        if (generatedComponentManager == null) {
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return generatedComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's factory in Hilt's, so Hilt view models can be created with this
        // activity as their owner.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application app = getApplication();
        if (app instanceof GeneratedComponentManager) {
            // The holder is fetched only when the Application hosts generated components;
            // otherwise fallbackExtras stays null. When the holder reports itself invalid, it gets
            // this activity's default creation extras.
            fallbackExtras = componentManager().getSavedStateHandleHolder();
            if (fallbackExtras.isInvalid()) {
                fallbackExtras.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clean up our extras.
        if (fallbackExtras != null) {
            fallbackExtras.clear();
        }
    }
}
