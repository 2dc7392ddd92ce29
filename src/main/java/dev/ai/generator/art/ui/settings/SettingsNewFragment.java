/*
 * Runs the settings screen: a Hilt-style fragment whose component manager is created lazily under
 * a lock and whose context and layout inflater are wrapped so lookups reach that component. The
 * SettingsViewModel is resolved lazily through a ViewModelLazy built in the constructor, and its
 * prefs supply the language and language count. onViewCreated reads purchase flags to show or hide
 * the premium banner, sets the language row's visibility and attaches the row listeners. onResume
 * pushes the stored language into the default locale, this fragment's Resources and, on newer
 * platforms, the app locales. The binding is usable only between onCreateView and onDestroyView.
 */
package dev.ai.generator.art.ui.settings;

import suppliers.SupplierLambda;

import lambdas.ViewModelFactoryLambda;

import L5.FragmentInjector;
import app.settings.ui.SettingsNewFragmentClickListener;
import app.settings.ui.SettingsViewModel;
import app.settings.ui.StaticProviderLambda;
import app.settings.ui.ViewModelOwnerLambda;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import androidx.lifecycle.ViewModelLazy;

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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import java.util.Locale;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import databinding.FragmentSettingsBinding;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.core.os.LocaleListCompat;
import androidx.appcompat.app.AppCompatDelegate;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class SettingsNewFragment extends Fragment implements GeneratedComponentManager<Object> {

    // Context wrapper handed out by getContext()
    public ContextWrapper componentContext;

    /**
     * Set together with componentContext; when false, getContext returns null once the host
     * context is gone, and when true it keeps returning the stored wrapper.
     */
    public boolean contextFixDisabled;

    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated dereferences it without
     * a check.
     */
    public FragmentSettingsBinding binding;

    public SharedPreferences sharedPreferences;

    public final Object componentManagerLock = new Object();

    /**
     * Makes the component lookup run once per instance, even though both onAttach overloads try
     * it.
     */
    public boolean injected = false;

    public final ViewModelLazy viewModel$delegate;

    /**
     * Built with the default synchronized lazy mode, so the provider is created on first getValue.
     */
    public final Lazy lazyProvider;

    @Override
    public final void onAttach(Context context) {
        // When the host has an activity, the superclass call dispatches to onAttach(Activity), so
        // the wrapper and the injected flag are usually already set when the lines below run.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // the component has nothing to inject into this fragment
            ((FragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper current = this.componentContext;
        // On a first attach current is null and the check passes; a reattach to a different
        // activity throws IllegalStateException, because initializeComponentContext would
        // otherwise keep the old wrapper.
        Preconditions.checkState(current == null || FragmentComponentManager.findActivity(current) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).getClass();
        }
    }

    /**
     * Nothing here touches fragment state; the store, extras and factory producers all read the
     * same ownerLazy, so they resolve one owner on first use.
     */
    public SettingsNewFragment() {
        SupplierLambda ownerSupplier = new SupplierLambda(this, 8);
        // NONE mode adds no locking, so the owner must only be resolved from one thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SupplierLambda(ownerSupplier, 9));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        ViewModelOwnerLambda storeProducer = new ViewModelOwnerLambda(ownerLazy, 2);
        ViewModelOwnerLambda extrasProducer = new ViewModelOwnerLambda(ownerLazy, 3);
        ViewModelFactoryLambda factoryProducer = new ViewModelFactoryLambda(3, this, ownerLazy);
        viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        lazyProvider = LazyKt.lazy(StaticProviderLambda.THIRD_INSTANCE);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller creates the manager, and later calls skip
        // the lock.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final Context getContext() {
        // Example: after detach super.getContext() is null; with contextFixDisabled false this
        // returns null, with it true the earlier wrapper is returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory so view model requests from this fragment go
        // through the Hilt fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Only the first call creates the wrapper; later calls keep it even if the host context
        // changes.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentSettingsBinding.inflate(inflater, group, false);
        ConstraintLayout root = binding.root;
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the fragment does not hold a destroyed hierarchy.
        binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto the component wrapper so views inflated for this fragment
        // receive that wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        String fallback = "";
        String language;
        // A null stored language becomes "", and new Locale("") is the root locale.
        Locale.setDefault(new Locale((language = getViewModel().prefs.getLanguage()) == null ? "" : language));
        Configuration configuration = getResources().getConfiguration();
        String configLanguage;
        configuration.setLocale(new Locale((configLanguage = getViewModel().prefs.getLanguage()) == null ? "" : configLanguage));
        // Applies the changed locale to this fragment's Resources; the default locale set above is
        // process-wide.
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        // SDK_INT above 33 means API 34 and later; an empty tag string yields an empty locale
        // list, which resets the app to the system locales.
        if (Build.VERSION.SDK_INT > 33) {
            String appLanguage = getViewModel().prefs.getLanguage();
            LocaleListCompat locales = LocaleListCompat.forLanguageTags(appLanguage != null ? appLanguage : fallback);
            AppCompatDelegate.setApplicationLocales(locales);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The preferences file is named after the package and is also kept in the field.
        final SharedPreferences sharedPreferences2 = requireContext().getSharedPreferences(requireContext().getPackageName(), Context.MODE_PRIVATE);
        this.sharedPreferences = sharedPreferences2;
        binding.versionText.setText("v1.0.34");

        // Example: all four purchase flags false and appReviewLoginCheck true hides the banner;
        // the banner shows only when every one of the five flags is false.
        if (!sharedPreferences2.getBoolean("purchased", false) && !sharedPreferences.getBoolean("monthlySubscribed", false) && !sharedPreferences.getBoolean("sixMonthSubscribed", false) && !sharedPreferences.getBoolean("fullAppConsumable", false)) {
            if (sharedPreferences.getBoolean("appReviewLoginCheck", false)) {
                binding.premiumBanner.setVisibility(View.GONE);
            } else {
                binding.premiumBanner.setVisibility(View.VISIBLE);
            }
        } else {
            binding.premiumBanner.setVisibility(View.GONE);
        }

        // A count of 0 or 1 hides the language row; two or more stored languages show it.
        if (getViewModel().prefs.sharedPreferences.getInt("LANGUAGE_COUNT", 0) > 1) {
            binding.languageRow.setVisibility(View.VISIBLE);
        } else {
            binding.languageRow.setVisibility(View.GONE);
        }

        // Each index picks the action of the shared listener class: 0 back, 1 premium, 2 language,
        // 3 preferences, 4 rate, 5 share, 6 terms, 7 privacy, 8 account deletion.
        binding.backButton.setOnClickListener(new SettingsNewFragmentClickListener(this, 0));
        binding.premiumBanner.setOnClickListener(new SettingsNewFragmentClickListener(this, 1));
        binding.languageRow.setOnClickListener(new SettingsNewFragmentClickListener(this, 2));
        binding.rateRow.setOnClickListener(new SettingsNewFragmentClickListener(this, 4));
        binding.shareRow.setOnClickListener(new SettingsNewFragmentClickListener(this, 5));
        binding.privacyRow.setOnClickListener(new SettingsNewFragmentClickListener(this, 7));
        binding.termsRow.setOnClickListener(new SettingsNewFragmentClickListener(this, 6));
        binding.feedbackRow.setOnClickListener(new SettingsNewFragmentClickListener(this, 3));
        binding.moreAppsRow.setOnClickListener(new SettingsNewFragmentClickListener(this, 8));
    }
}
