/*
 * Fragment form of the settings screen, sharing the settings layout binding, the preferences file
 * and SettingsViewModel with SettingsActivity. Hilt wiring happens in two places: onAttach builds
 * a context wrapper and fetches the component once, and onGetLayoutInflater makes inflated views
 * see that wrapper. onCreateView inflates the binding, onViewCreated fills the version label, the
 * premium and language entries and eight click listeners, and onDestroyView drops the binding.
 * onResume applies the stored language to the default locale, to the resources and, on newer
 * Android releases, to the app-wide locales.
 */
package dev.ai.generator.art.ui.settings;

import suppliers.SupplierLambda;

import lambdas.ViewModelFactoryLambda;

import L5.FragmentEntryPoint;
import app.settings.ui.SettingsFragmentClickListener;
import app.settings.ui.SettingsViewModel;
import app.settings.ui.StaticProviderLambda;
import app.settings.ui.ViewModelOwnerLambda;

import androidx.lifecycle.ViewModelLazy;

import androidx.core.os.LocaleListCompat;

import kotlin.LazyKt;

import dagger.hilt.android.flags.FragmentGetContextFix;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import dagger.hilt.internal.Preconditions;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.Locale;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import bindings.ActivitySettingsBinding;

public final class SettingsFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Set in onCreateView and cleared in onDestroyView. Code in between asserts it with
     * checkNotNull, which throws NullPointerException if it is used outside that window.
     */
    public ActivitySettingsBinding binding;
    /**
     * Holds the FragmentGetContextFix disabled flag captured when the wrapper is built. While
     * true, getContext keeps returning the wrapper after detach.
     */
    public boolean wrapperInitialized;
    /**
     * Created on first use under lock. It is volatile so that the double-checked read in
     * generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Hilt wrapper around the base context, built once by initContextWrapper and reused by later
     * attaches.
     */
    public ContextWrapper contextWrapper;
    /**
     * Makes sure the component is fetched only on the first attach, whichever onAttach overload
     * runs.
     */
    public boolean injected = false;
    public final Object lock = new Object();
    /**
     * Loaded in onViewCreated. Each read checks it and throws UninitializedPropertyAccessException
     * if it was never set.
     */
    public SharedPreferences preferences;

    public final Lazy lazyDelegate;
    public final ViewModelLazy viewModelLazy;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach, so super.getContext() is already set when the wrapper is
        // built from it.
        initContextWrapper();
        if (!this.injected) {
            // The flag is set before the component is requested. The cast only obtains the
            // component and checks its type, and nothing is read from it here.
            this.injected = true;
            ((FragmentEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects an attach to a different activity than the one the existing wrapper was built
        // for, throwing IllegalStateException with the given message, because the wrapper is never
        // rebuilt.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentEntryPoint) generatedComponent()).getClass();
        }
    }

    public SettingsFragment() {
        // SupplierLambda 6 wraps this fragment, and SupplierLambda 7 wraps that supplier. The
        // resulting lazy uses LazyThreadSafetyMode.NONE, which takes no lock, so it must not be
        // read from several threads at once.
        SupplierLambda outer = new SupplierLambda(this, 6);
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SupplierLambda(outer, 7));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        // All three producers share the one lazy, so the store, extras and factory come from a
        // single value resolved at most once.
        ViewModelOwnerLambda storeProducer = new ViewModelOwnerLambda(lazy, 0);
        ViewModelOwnerLambda extrasProducer = new ViewModelOwnerLambda(lazy, 1);
        ViewModelFactoryLambda factoryProducer = new ViewModelFactoryLambda(2, this, lazy);
        // The arguments are the store, the factory and the extras, in that order. The view model
        // is built on the first getSettingsViewModel call.
        this.viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        this.lazyDelegate = LazyKt.lazy(StaticProviderLambda.SECOND_INSTANCE);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids the lock once the manager exists, and the
        // inner check stops two racing threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final SettingsViewModel getSettingsViewModel() {
        return (SettingsViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final Context getContext() {
        // Returns null when detached while the fix flag is false. With the flag true, the cached
        // wrapper keeps being returned even after detach.
        if (super.getContext() == null && !this.wrapperInitialized) {
            return null;
        }
        // Builds the wrapper if getContext is called while attached but before initContextWrapper
        // has run.
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform default factory in Hilt's fragment factory, so Hilt view models get
        // their injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Built only once. Later attaches reuse the same wrapper, which is why onAttach(Activity)
        // checks that it belongs to the same activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.wrapperInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated against container without attaching, because the fragment manager adds the
        // returned root itself.
        this.binding = ActivitySettingsBinding.inflate(inflater, container, false);
        ActivitySettingsBinding fragmentSettingsBinding = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding);
        RelativeLayout root = fragmentSettingsBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view tree be collected while the fragment instance lives
        // on, for example on the back stack.
        this.binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt wrapper, so views inflated for this fragment get a
        // context tied to the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        String language = getSettingsViewModel().prefs.getLanguage();
        // The stored language, or an empty string giving the root locale, becomes the JVM default
        // locale.
        Locale.setDefault(new Locale(language == null ? "" : language));
        Configuration configuration = getResources().getConfiguration();
        String language2 = getSettingsViewModel().prefs.getLanguage();
        configuration.setLocale(new Locale(language2 == null ? "" : language2));
        // Updates the shared Resources in place, so resources loaded afterwards use the stored
        // language.
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        // Only on API 34 and above is the locale also set app-wide. An empty tag yields an empty
        // list there, which returns the app to the system locales.
        if (Build.VERSION.SDK_INT > 33) {
            String language3 = getSettingsViewModel().prefs.getLanguage();
            LocaleListCompat forLanguageTags = LocaleListCompat.forLanguageTags(language3 != null ? language3 : "");
            Intrinsics.checkNotNullExpressionValue(forLanguageTags, "forLanguageTags(...)");
            AppCompatDelegate.setApplicationLocales(forLanguageTags);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // requireContext throws IllegalStateException when the fragment is not attached and
        // otherwise returns the Hilt wrapper from getContext. The file name and mode 0
        // (MODE_PRIVATE) match SettingsActivity.
        SharedPreferences prefs = requireContext().getSharedPreferences(requireContext().getPackageName(), 0);
        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
        this.preferences = prefs;
        ActivitySettingsBinding fragmentSettingsBinding = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding);
        fragmentSettingsBinding.versionText.setText("v1.0.34");
        SharedPreferences savedPrefs = this.preferences;
        // Mirrors a Kotlin lateinit read. It cannot fire here because preferences was just
        // assigned, but each later read repeats the check.
        if (savedPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // The first true flag among purchased, monthlySubscribed, sixMonthSubscribed,
        // fullAppConsumable and appReviewLoginCheck hides the premium entry with GONE (8). Only
        // when all five are false or missing is the entry VISIBLE (0). For example, only
        // sixMonthSubscribed true passes two checks and hides the entry at the third.
        if (savedPrefs.getBoolean("purchased", false)) {
            ActivitySettingsBinding fragmentSettingsBinding2 = this.binding;
            Intrinsics.checkNotNull(fragmentSettingsBinding2);
            fragmentSettingsBinding2.premiumEntry.setVisibility(8);
        } else {
            SharedPreferences savedPrefs2 = this.preferences;
            if (savedPrefs2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            if (savedPrefs2.getBoolean("monthlySubscribed", false)) {
                ActivitySettingsBinding fragmentSettingsBinding3 = this.binding;
                Intrinsics.checkNotNull(fragmentSettingsBinding3);
                fragmentSettingsBinding3.premiumEntry.setVisibility(8);
            } else {
                SharedPreferences savedPrefs3 = this.preferences;
                if (savedPrefs3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                if (savedPrefs3.getBoolean("sixMonthSubscribed", false)) {
                    ActivitySettingsBinding fragmentSettingsBinding4 = this.binding;
                    Intrinsics.checkNotNull(fragmentSettingsBinding4);
                    fragmentSettingsBinding4.premiumEntry.setVisibility(8);
                } else {
                    SharedPreferences savedPrefs4 = this.preferences;
                    if (savedPrefs4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                    if (savedPrefs4.getBoolean("fullAppConsumable", false)) {
                        ActivitySettingsBinding fragmentSettingsBinding5 = this.binding;
                        Intrinsics.checkNotNull(fragmentSettingsBinding5);
                        fragmentSettingsBinding5.premiumEntry.setVisibility(8);
                    } else {
                        SharedPreferences savedPrefs5 = this.preferences;
                        if (savedPrefs5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                            throw null;
                        }
                        if (savedPrefs5.getBoolean("appReviewLoginCheck", false)) {
                            ActivitySettingsBinding fragmentSettingsBinding6 = this.binding;
                            Intrinsics.checkNotNull(fragmentSettingsBinding6);
                            fragmentSettingsBinding6.premiumEntry.setVisibility(8);
                        } else {
                            ActivitySettingsBinding fragmentSettingsBinding7 = this.binding;
                            Intrinsics.checkNotNull(fragmentSettingsBinding7);
                            fragmentSettingsBinding7.premiumEntry.setVisibility(0);
                        }
                    }
                }
            }
        }
        // A missing LANGUAGE_COUNT defaults to 0, so the language entry shows only for a count
        // above 1. This read may create the view model.
        if (getSettingsViewModel().prefs.sharedPreferences.getInt("LANGUAGE_COUNT", 0) > 1) {
            ActivitySettingsBinding fragmentSettingsBinding8 = this.binding;
            Intrinsics.checkNotNull(fragmentSettingsBinding8);
            fragmentSettingsBinding8.languageEntry.setVisibility(0);
        } else {
            ActivitySettingsBinding fragmentSettingsBinding9 = this.binding;
            Intrinsics.checkNotNull(fragmentSettingsBinding9);
            fragmentSettingsBinding9.languageEntry.setVisibility(8);
        }
        // Each of the eight entries gets a SettingsFragmentClickListener that carries this
        // fragment and the entry's index, from 0 to 7.
        ActivitySettingsBinding fragmentSettingsBinding10 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding10);
        fragmentSettingsBinding10.premiumEntry.setOnClickListener(new SettingsFragmentClickListener(this, 0));
        ActivitySettingsBinding fragmentSettingsBinding11 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding11);
        fragmentSettingsBinding11.languageEntry.setOnClickListener(new SettingsFragmentClickListener(this, 1));
        ActivitySettingsBinding fragmentSettingsBinding12 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding12);
        fragmentSettingsBinding12.thirdEntry.setOnClickListener(new SettingsFragmentClickListener(this, 2));
        ActivitySettingsBinding fragmentSettingsBinding13 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding13);
        fragmentSettingsBinding13.fourthEntry.setOnClickListener(new SettingsFragmentClickListener(this, 3));
        ActivitySettingsBinding fragmentSettingsBinding14 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding14);
        fragmentSettingsBinding14.fifthEntry.setOnClickListener(new SettingsFragmentClickListener(this, 4));
        ActivitySettingsBinding fragmentSettingsBinding15 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding15);
        fragmentSettingsBinding15.sixthEntry.setOnClickListener(new SettingsFragmentClickListener(this, 5));
        ActivitySettingsBinding fragmentSettingsBinding16 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding16);
        fragmentSettingsBinding16.seventhEntry.setOnClickListener(new SettingsFragmentClickListener(this, 6));
        ActivitySettingsBinding fragmentSettingsBinding17 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingsBinding17);
        fragmentSettingsBinding17.eighthEntry.setOnClickListener(new SettingsFragmentClickListener(this, 7));
    }
}
