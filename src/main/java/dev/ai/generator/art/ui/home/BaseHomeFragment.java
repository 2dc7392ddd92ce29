/*
 * Base class for HomeFragment that connects it to Hilt. The fragment's context and layout inflater
 * are wrapped by FragmentComponentManager so that lookups reach the fragment's component, and the
 * component manager is created lazily under a lock. Both onAttach overloads make sure the wrapper
 * exists and run the injection step once, guarded by injected. The Activity overload also checks
 * that a repeat attach comes from the same activity.
 */
package dev.ai.generator.art.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHomeFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the host context, created once in ensureContextWrapper and returned by
     * getContext.
     */
    public ContextWrapper contextWrapper;
    /**
     * Taken from FragmentGetContextFix; when true, getContext keeps returning the wrapper even
     * while the base context is null.
     */
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set on the first attach so the injection block runs only once, even when both onAttach
     * overloads are called.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Injection runs once; the casts check the component and fragment types.
            GeneratedComponent component = (GeneratedComponent) generatedComponent();
            HomeFragment fragment = (HomeFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper manager = contextWrapper;
        // A first attach passes at once; a later attach must resolve to the same activity,
        // otherwise checkState throws IllegalStateException with the message below.
        boolean sameActivity = manager == null || FragmentComponentManager.findActivity(manager) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            GeneratedComponent component = (GeneratedComponent) generatedComponent();
            HomeFragment fragment = (HomeFragment) this;
            component.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // When the base context is gone, null is returned unless the fix flag says to keep handing
        // out the wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        // Built on first need and reused afterwards; the flag is read at the same moment from the
        // base context.
        if (contextWrapper == null) {
            Context parentContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(parentContext, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a wrapped context so that views inflated by this fragment
        // can reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
