/*
 * Screen for deleting an account. onCreate runs Hilt setup, inflates the layout and wires the
 * delete button to a click listener. onResume reapplies the language stored in the settings view
 * model's preferences. startNetworkQueue reads the stored language and usage counters, shows a
 * dialog, packs the values into an AccountSnapshot and sends an AccountDeleteRequest through a new
 * Volley queue. The Hilt component manager is created lazily under a lock, and the saved-state
 * holder set in inject is cleared again in clearExtras.
 */
package dev.ai.generator.art.ui.deleteaccount;

import deletion.AccountDeleteRequest;
import deletion.AccountSnapshot;
import deletion.ActivityLambda;
import app.ui.click.ContextAvailableListener;
import deletion.DeleteClickListener;
import deletion.FirebaseAnalyticsFactory;

import androidx.lifecycle.ViewModelLazy;

import com.android.volley.toolbox.DiskBasedCache;

import app.settings.ui.SettingsViewModel;

import kotlin.LazyKt;

import app.gradient.Analytics;
import app.gradient.Companion;

import kotlin.Lazy;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.EdgeToEdge;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.toolbox.BasicNetwork;

import com.android.volley.toolbox.HurlStack;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;

import java.io.File;
import java.util.Locale;

import androidx.core.os.LocaleListCompat;

import com.android.volley.ExecutorDelivery;

import callbacks.MultiCallback;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import databinding.ActivityDeleteAccountBinding;

public final class DeleteAccountActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  public static final int INITIAL_STATE;
  /**
   * Volatile so that the double-checked creation in getComponentManager publishes a fully built
   * manager; lock guards that creation.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object lock = new Object();
  public boolean hasInjected = false;
  /**
   * Saved-state holder taken from the component manager in inject; clearExtras clears it on
   * destroy and skips it when it was never set.
   */
  public SavedStateHandleHolder extrasHolder;

  /**
   * Firebase Analytics instance, built by FirebaseAnalyticsFactory on the first getValue() call
   * and used only by onBackPressed here.
   */
  public final Lazy analytics;
  /**
   * Settings view model, resolved on the first getViewModel() call; ActivityLambda variants 2, 1
   * and 3 supply the store, the factory and the creation extras, in the order ViewModelLazy takes
   * them.
   */
  public final ViewModelLazy viewModel;
  /**
   * Null before onCreate and after onDestroy, so any code that touches views through it checks for
   * null first.
   */
  public ActivityDeleteAccountBinding binding;

  static {
    INITIAL_STATE = 0;
  }

  public DeleteAccountActivity() {
    // Registered in the constructor so that it fires as soon as the activity has a context, ahead
    // of onCreate.
    addOnContextAvailableListener(new ContextAvailableListener(this, 0));
    ActivityLambda factoryProducer = new ActivityLambda(this, 1);
    this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ActivityLambda(this, 2), factoryProducer, new ActivityLambda(this, 3));
    this.analytics = LazyKt.lazy(FirebaseAnalyticsFactory.INSTANCE);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  // Snapshots the stored usage settings, then builds a request queue, starts its dispatchers and enqueues the account request.
  public final void startNetworkQueue() {
      // Each value comes straight from the view model's SharedPreferences with a default of false,
      // 0 or null, so a fresh install produces a snapshot of defaults.
      boolean isSet = getViewModel().prefs.sharedPreferences.getBoolean("LANGUAGE_SET", false);
      String languageCode = getViewModel().prefs.getLanguage();
      int selectedLanguage = getViewModel().prefs.sharedPreferences.getInt("SELECTED_LANGUAGE_ID", 0);
      int languageCount = getViewModel().prefs.sharedPreferences.getInt("LANGUAGE_COUNT", 0);
      int dailyUsages = getViewModel().prefs.sharedPreferences.getInt("DAILY_FREE_USAGES", 0);
      int dailyBeta = getViewModel().prefs.sharedPreferences.getInt("DAILY_FREE_BETA", 0);
      int dailyDelta = getViewModel().prefs.sharedPreferences.getInt("DAILY_FREE_DELTA", 0);
      int totalUsages = getViewModel().prefs.getTotalUsages();
      String currentDate = getViewModel().prefs.sharedPreferences.getString("CURRENT_DATE", null);
      // The dialog is shown before the request is built; onBackPressed dismisses it through
      // Analytics.dismissDialog.
      Analytics.showDialog(Companion.Companion, this, false);

      AccountSnapshot snapshot = new AccountSnapshot(
          this, isSet, languageCode, languageCount, dailyUsages,
          dailyBeta, dailyDelta, totalUsages, currentDate, selectedLanguage
      );

      MultiCallback multiCallback = new MultiCallback(27);
      // The request carries the snapshot and the callback; the request class decides what happens
      // with the response.
      AccountDeleteRequest networkTask = new AccountDeleteRequest(this, snapshot, multiCallback);

      Context context = getApplicationContext();
      HurlStack contextManager = new HurlStack();
      BasicNetwork networkClient = new BasicNetwork(contextManager);

      Context appContext = context.getApplicationContext();

      // The cache lives in a volley folder under the app cache directory; the supplier defers the
      // directory lookup until the cache initialises.
      DiskBasedCache.FileSupplier diskBasedCache = () -> new File(appContext.getCacheDir(), "volley");
      DiskBasedCache cacheStore = new DiskBasedCache(diskBasedCache);

      Looper mainLooper = Looper.getMainLooper();
      // Responses are delivered through a Handler on the main looper, so request callbacks run on
      // the UI thread and may touch views.
      Handler handler = new Handler(mainLooper);
      ExecutorDelivery pipeline = new ExecutorDelivery(handler);

      // The fourth argument sets the number of network dispatcher threads, four here.
      RequestQueue requestQueue = new RequestQueue(cacheStore, networkClient, 4, pipeline);
      // start() stops any running dispatchers, then starts the cache dispatcher and the network
      // dispatchers; add() tracks the request, numbers it and queues it for the cache or the
      // network.
      requestQueue.start();
      // Each call to startNetworkQueue builds and starts its own queue, with its own dispatcher
      // threads.
      requestQueue.add(networkTask);
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Gives Hilt's factory the first chance to create view models and passes the default factory
    // in as the fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    // The outer check skips the lock once the manager exists; the inner check stops two threads
    // that both saw null from creating it twice.
    if (componentManager == null) {
        synchronized (lock) {
            if (componentManager == null) {
                componentManager = new ActivityComponentManager((Activity) this);
            }
        }
    }
    return componentManager;
  }

  public final SettingsViewModel getViewModel() {
      return (SettingsViewModel) this.viewModel.getValue();
  }

  /**
   * Called from onCreate in place of super.onCreate. It performs that super call, then, only when
   * the application is a component manager, keeps the saved-state holder and gives it the default
   * creation extras if the holder reports itself invalid.
   */
  public final void inject(Bundle bundle) {
    super.onCreate(bundle);
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
      extrasHolder = holder;
      if (holder.isInvalid()) {
        holder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Called from onDestroy; it performs super.onDestroy, then clears the holder, which stays null
   * when inject found no component-managing application.
   */
  public final void clearExtras() {
    super.onDestroy();
    SavedStateHandleHolder holder = extrasHolder;
    if (holder != null) {
      holder.clear();
    }
  }

  @Override
  public final void onBackPressed() {
      // Default back handling runs first; the dialog dismissal and the page_drop event with the
      // page name follow in every case.
      super.onBackPressed();
      Companion.Companion.getClass();
      Analytics.dismissDialog();
      Bundle bundle = new Bundle();
      bundle.putString("page_name", "DeleteAccountActivtiy");
      ((FirebaseAnalytics) this.analytics.getValue()).logEvent("page_drop", bundle);
  }

  @Override
  public final void onCreate(Bundle bundle) {
    // inject must come first because it performs super.onCreate before any view or view-model
    // work.
    inject(bundle);
    EdgeToEdge.enable(this);
    ActivityDeleteAccountBinding binding = ActivityDeleteAccountBinding.inflate(getLayoutInflater(), null, false);

    this.binding = binding;
    setContentView(binding != null ? binding.root : null);
    SharedPreferences prefs = getSharedPreferences(getPackageName(), 0);
    Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
    ActivityDeleteAccountBinding currentBinding = this.binding;
    if (currentBinding != null) {
        // The delete button is the only view wired here; DeleteClickListener variant 0 receives
        // the activity.
        currentBinding.deleteButton.setOnClickListener(new DeleteClickListener(this, 0));
    }
  }

  @Override
  public final void onDestroy() {
    // clearExtras performs super.onDestroy; the binding is dropped afterwards so no view reference
    // outlives the activity.
    clearExtras();
    this.binding = null;
  }

  @Override
  public final void onResume() {
    super.onResume();
    // A null stored language becomes an empty tag, and new Locale("") is the root locale.
    String languageCode = getViewModel().prefs.getLanguage();
    Locale.setDefault(new Locale(languageCode != null ? languageCode : ""));
    Configuration configuration = getResources().getConfiguration();
    String configLanguageCode = getViewModel().prefs.getLanguage();
    configuration.setLocale(new Locale(configLanguageCode != null ? configLanguageCode : ""));
    Resources resources = getResources();
    // Applies the changed configuration to this activity's resources so strings load in the stored
    // language.
    resources.updateConfiguration(configuration, getResources().getDisplayMetrics());
    // SDK_INT above 33 means Android 14 or later; there the locale is also set app-wide through
    // AppCompatDelegate.
    if (Build.VERSION.SDK_INT > 33) {
      String languageTag = getViewModel().prefs.getLanguage();
      if (languageTag == null) {
        languageTag = "";
      }
      // An empty tag gives an empty list, and setApplicationLocales with an empty list resets the
      // app to the system locales.
      LocaleListCompat localeList = LocaleListCompat.forLanguageTags(languageTag);
      Intrinsics.checkNotNullExpressionValue(localeList, "forLanguageTags(...)");
      AppCompatDelegate.setApplicationLocales(localeList);
    }
  }
}
