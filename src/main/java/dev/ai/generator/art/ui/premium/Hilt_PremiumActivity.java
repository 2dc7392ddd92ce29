/*
 * Wires Hilt into PremiumActivity. componentManager lazily creates the one
 * ActivityComponentManager, and generatedComponent reaches the activity component through it.
 * onCreate takes the SavedStateHandleHolder and onDestroy clears it. The view-model factory wraps
 * the default one.
 */
package dev.ai.generator.art.ui.premium;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The Hilt base that @AndroidEntryPoint gives PremiumActivity (no annotation processing here):
 * its view models come from the activity component's factory.
 */
public abstract class Hilt_PremiumActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built manager
     * to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application is not a Hilt component manager, the holder stays null and
        // onDestroy skips clear.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                // An invalid holder gets the creation extras here, so saved-state handles can be
                // built for this activity's view models.
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // The first check avoids locking once the manager exists. The second check, made under the
        // lock, stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory is passed as the delegate that Hilt's factory falls back
        // on for view models it does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
