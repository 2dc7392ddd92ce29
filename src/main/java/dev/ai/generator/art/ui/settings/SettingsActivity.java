/*
 * Settings screen as a Hilt-injected activity. onCreate runs Hilt's setup and inflates the
 * settings layout. It also shows a fixed version label, hides the premium entry when any stored
 * purchase or review flag is set, shows the language entry only when there is more than one
 * language, and attaches eight click listeners by index. The SettingsViewModel is created lazily
 * and supplies the language that onResume applies to the default locale, to the resources and, on
 * newer Android releases, to the app-wide locale list. onDestroy clears Hilt's saved-state holder
 * and drops the binding.
 */
package dev.ai.generator.art.ui.settings;

import app.ui.click.ContextAvailableListener;

import androidx.lifecycle.ViewModelLazy;

import app.settings.ui.SettingsActivityClickListener;
import app.settings.ui.SettingsActivityViewModelLambda;
import app.settings.ui.SettingsViewModel;
import app.settings.ui.StaticProviderLambda;

import kotlin.LazyKt;

import kotlin.Lazy;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.core.os.LocaleListCompat;

import app.gradient.Analytics;
import app.gradient.Companion;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import bindings.ActivitySettingsBinding;

public final class SettingsActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public static final int defaultCode;
    /**
     * View binding for the settings layout. It is null before onCreate inflates it and after
     * onDestroy, which is why every use below checks it for null.
     */
    public ActivitySettingsBinding binding;
    /**
     * Created on first use under lock. It is volatile so that the double-checked read in
     * getComponentManager sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Hilt holder for SavedStateHandle data. It is set only when the application is a
     * GeneratedComponentManager, so it may stay null.
     */
    public SavedStateHandleHolder componentHelper;
    public boolean injected = false;
    public final Object lock = new Object();
    /**
     * Preferences file named after the package and loaded in onCreate. Each read checks it and
     * throws UninitializedPropertyAccessException if it was never set.
     */
    public SharedPreferences preferences;

    public final Lazy lazyDelegate;
    /**
     * Yields SettingsViewModel on the first getValue, using the store, factory and extras
     * producers passed in the constructor.
     */
    public final ViewModelLazy viewModelLazy;

    static {
        defaultCode = 0;
    }

    public SettingsActivity() {
        // Registered in the constructor, before any context exists, so it runs once the activity's
        // context becomes available during creation.
        addOnContextAvailableListener(new ContextAvailableListener(this, 9));
        SettingsActivityViewModelLambda viewModelFactory = new SettingsActivityViewModelLambda(this, 0);
        // ViewModelLazy takes the class and then the store, factory and extras producers, so index
        // 1 supplies the store, 0 the factory and 2 the extras. Nothing is built until
        // getSettingsViewModel is first called.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new SettingsActivityViewModelLambda(this, 1), viewModelFactory, new SettingsActivityViewModelLambda(this, 2));
        this.lazyDelegate = LazyKt.lazy(StaticProviderLambda.FIRST_INSTANCE);
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the lazily built ActivityComponentManager, creating it on the first call.
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the outer check avoids the lock once the manager exists, and the
        // inner check stops two racing threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform default factory in Hilt's activity factory, so Hilt view models get
        // their injected dependencies while other view models still go through the platform
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final SettingsViewModel getSettingsViewModel() {
        // The first call creates the view model through viewModelLazy, and later calls return the
        // cached instance.
        return (SettingsViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Must run first in onCreate. It calls super.onCreate and then, for a Hilt application,
     * fetches the saved-state holder and gives it the default creation extras if the holder
     * reports itself invalid.
     */
    public final void injectOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // componentHelper is assigned inside the condition, so it stays null when the application
        // is not a GeneratedComponentManager.
        if ((getApplication() instanceof GeneratedComponentManager) && (this.componentHelper = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.componentHelper.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final void releaseComponentHelper() {
        // super.onDestroy runs before the holder is cleared. The null check covers the case where
        // injectOnCreate never set the holder.
        super.onDestroy();
        SavedStateHandleHolder helper = this.componentHelper;
        if (helper != null) {
            helper.clear();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The analytics dialog dismissal runs after the default back handling has already been
        // triggered.
        Companion.Companion.getClass();
        Analytics.dismissDialog();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Hilt setup and super.onCreate come first, so the saved-state holder is ready before the
        // view model or the preferences are touched.
        injectOnCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // Inflated with no parent and not attached. setContentView then receives the binding root,
        // or null if the binding is absent.
        this.binding = ActivitySettingsBinding.inflate(getLayoutInflater(), null, false);
        ActivitySettingsBinding activitySettingsBinding = this.binding;
        setContentView(activitySettingsBinding != null ? activitySettingsBinding.root : null);
        // Mode 0 is Context.MODE_PRIVATE, and SettingsFragment opens the same package-named file.
        SharedPreferences prefs = getSharedPreferences(getPackageName(), 0);
        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
        this.preferences = prefs;
        View languageView = null;
        ActivitySettingsBinding activitySettingsBinding2 = this.binding;
        TextView textView2 = activitySettingsBinding2 != null ? activitySettingsBinding2.versionText : null;
        if (textView2 != null) {
            textView2.setText("v1.0.34");
        }
        SharedPreferences savedPrefs = this.preferences;
        View view = null;
        // Mirrors a Kotlin lateinit read. It cannot fire here because preferences was just
        // assigned, but each later read repeats the check.
        if (savedPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // The first true flag among purchased, monthlySubscribed, sixMonthSubscribed,
        // fullAppConsumable and appReviewLoginCheck hides the premium entry with GONE (8). Only
        // when all five are false or missing is the entry set VISIBLE (0). For example, purchased
        // false and monthlySubscribed true stops at the second check and hides the entry.
        if (savedPrefs.getBoolean("purchased", false)) {
            ActivitySettingsBinding activitySettingsBinding3 = this.binding;
            if (activitySettingsBinding3 != null) {
                view = activitySettingsBinding3.premiumEntry;
            }
            if (view != null) {
                view.setVisibility(8);
            }
        } else {
            SharedPreferences savedPrefs2 = this.preferences;
            if (savedPrefs2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            if (savedPrefs2.getBoolean("monthlySubscribed", false)) {
                ActivitySettingsBinding activitySettingsBinding4 = this.binding;
                if (activitySettingsBinding4 != null) {
                    view = activitySettingsBinding4.premiumEntry;
                }
                if (view != null) {
                    view.setVisibility(8);
                }
            } else {
                SharedPreferences savedPrefs3 = this.preferences;
                if (savedPrefs3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                if (savedPrefs3.getBoolean("sixMonthSubscribed", false)) {
                    ActivitySettingsBinding activitySettingsBinding5 = this.binding;
                    if (activitySettingsBinding5 != null) {
                        view = activitySettingsBinding5.premiumEntry;
                    }
                    if (view != null) {
                        view.setVisibility(8);
                    }
                } else {
                    SharedPreferences savedPrefs4 = this.preferences;
                    if (savedPrefs4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                    if (savedPrefs4.getBoolean("fullAppConsumable", false)) {
                        ActivitySettingsBinding activitySettingsBinding6 = this.binding;
                        if (activitySettingsBinding6 != null) {
                            view = activitySettingsBinding6.premiumEntry;
                        }
                        if (view != null) {
                            view.setVisibility(8);
                        }
                    } else {
                        SharedPreferences savedPrefs5 = this.preferences;
                        if (savedPrefs5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                            throw null;
                        }
                        if (savedPrefs5.getBoolean("appReviewLoginCheck", false)) {
                            ActivitySettingsBinding activitySettingsBinding7 = this.binding;
                            if (activitySettingsBinding7 != null) {
                                view = activitySettingsBinding7.premiumEntry;
                            }
                            if (view != null) {
                                view.setVisibility(8);
                            }
                        } else {
                            ActivitySettingsBinding activitySettingsBinding8 = this.binding;
                            if (activitySettingsBinding8 != null) {
                                view = activitySettingsBinding8.premiumEntry;
                            }
                            if (view != null) {
                                view.setVisibility(0);
                            }
                        }
                    }
                }
            }
        }
        // Reading the view model's preferences creates the view model if needed. A missing
        // LANGUAGE_COUNT defaults to 0, so the language entry shows only for a count of 2 or more;
        // a count of 1 hides it.
        if (getSettingsViewModel().prefs.sharedPreferences.getInt("LANGUAGE_COUNT", 0) > 1) {
            ActivitySettingsBinding activitySettingsBinding9 = this.binding;
            if (activitySettingsBinding9 != null) {
                languageView = activitySettingsBinding9.languageEntry;
            }
            if (languageView != null) {
                languageView.setVisibility(0);
            }
        } else {
            ActivitySettingsBinding activitySettingsBinding10 = this.binding;
            if (activitySettingsBinding10 != null) {
                languageView = activitySettingsBinding10.languageEntry;
            }
            if (languageView != null) {
                languageView.setVisibility(8);
            }
        }
        // Each of the eight entries gets a SettingsActivityClickListener that carries this
        // activity and the entry's index, from 0 to 7.
        ActivitySettingsBinding activitySettingsBinding11 = this.binding;
        if (activitySettingsBinding11 != null) {
            activitySettingsBinding11.premiumEntry.setOnClickListener(new SettingsActivityClickListener(this, 0));
        }
        ActivitySettingsBinding activitySettingsBinding12 = this.binding;
        if (activitySettingsBinding12 != null) {
            activitySettingsBinding12.languageEntry.setOnClickListener(new SettingsActivityClickListener(this, 1));
        }
        ActivitySettingsBinding activitySettingsBinding13 = this.binding;
        if (activitySettingsBinding13 != null) {
            activitySettingsBinding13.thirdEntry.setOnClickListener(new SettingsActivityClickListener(this, 2));
        }
        ActivitySettingsBinding activitySettingsBinding14 = this.binding;
        if (activitySettingsBinding14 != null) {
            activitySettingsBinding14.fourthEntry.setOnClickListener(new SettingsActivityClickListener(this, 3));
        }
        ActivitySettingsBinding activitySettingsBinding15 = this.binding;
        if (activitySettingsBinding15 != null) {
            activitySettingsBinding15.fifthEntry.setOnClickListener(new SettingsActivityClickListener(this, 4));
        }
        ActivitySettingsBinding activitySettingsBinding16 = this.binding;
        if (activitySettingsBinding16 != null) {
            activitySettingsBinding16.sixthEntry.setOnClickListener(new SettingsActivityClickListener(this, 5));
        }
        ActivitySettingsBinding activitySettingsBinding17 = this.binding;
        if (activitySettingsBinding17 != null) {
            activitySettingsBinding17.seventhEntry.setOnClickListener(new SettingsActivityClickListener(this, 6));
        }
        ActivitySettingsBinding activitySettingsBinding18 = this.binding;
        if (activitySettingsBinding18 != null) {
            activitySettingsBinding18.eighthEntry.setOnClickListener(new SettingsActivityClickListener(this, 7));
        }
    }

    @Override
    public final void onDestroy() {
        // releaseComponentHelper runs super.onDestroy and clears the holder. The binding is then
        // dropped so the view tree is not kept.
        releaseComponentHelper();
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The stored language, or an empty string when none is stored, becomes the JVM default
        // locale; an empty tag gives the root locale.
        String language = getSettingsViewModel().prefs.getLanguage();
        Locale.setDefault(new Locale(language == null ? "" : language));
        // Pushes the same locale into the resource configuration, so resources loaded afterwards
        // use it. updateConfiguration changes the shared Resources in place.
        Configuration configuration = getResources().getConfiguration();
        String language2 = getSettingsViewModel().prefs.getLanguage();
        configuration.setLocale(new Locale(language2 == null ? "" : language2));
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        // Only on API 34 and above (SDK_INT greater than 33) is the locale also set app-wide
        // through AppCompatDelegate. An empty tag yields an empty list there, which returns the
        // app to the system locales.
        if (Build.VERSION.SDK_INT > 33) {
            String language3 = getSettingsViewModel().prefs.getLanguage();
            LocaleListCompat forLanguageTags = LocaleListCompat.forLanguageTags(language3 != null ? language3 : "");
            Intrinsics.checkNotNullExpressionValue(forLanguageTags, "forLanguageTags(...)");
            AppCompatDelegate.setApplicationLocales(forLanguageTags);
        }
    }
}
