package dev.ai.generator.art.ui.deleteaccount;

import deletion.AccountDeleteRequest;
import deletion.AccountSnapshot;
import deletion.ActivityLambda;
import app.ui.click.ContextAvailableListener;
import deletion.DeleteClickListener;
import deletion.FirebaseAnalyticsFactory;

import viewmodels.PriceConnectionListener;

import cache.CacheStore;

import app.settings.ui.SettingsViewModel;

import lazies.LazyKt;

import analytics.Analytics;
import analytics.AnalyticsCompanion;

import core.Lazy;

import holders.CreationExtrasHolder;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.p_2;
import androidx.lifecycle.ViewModelProvider;

import helpers.NetworkClient;
import app.listeners.RequestHolder;

import stacks.ContextManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import runtime.Intrinsics;
import runtime.Reflection;

import screens.AppLocales;
import screens.HostScreen;

import network.CacheDispatcher;
import network.NetworkDispatcher;
import network.RequestQueue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import locales.LocaleListCompat;

import delivery.HandlerDelivery;

import callbacks.MultiCallback;

import providers.ComponentManagerProvider;

import managers.ActivityComponentManager;

import factories.ProductListFactory;

import databinding.ActivityDeleteAccountBinding;

/**
 * Screen that lets the user request account deletion; it gets its dependencies from an
 * activity-scoped component and shares its settings view model with the host.
 */
public final class DeleteAccountActivity extends HostScreen implements ComponentManagerProvider {
  public static final int INITIAL_STATE;
  public volatile ActivityComponentManager componentManager;
  public final Object lock = new Object();
  public boolean hasInjected = false;
  public CreationExtrasHolder extrasHolder;

  public final Lazy analytics;
  public final PriceConnectionListener viewModel;
  public ActivityDeleteAccountBinding binding;

  static {
    INITIAL_STATE = 0;
  }

  /**
   * The context listener, view model and analytics are wired here because they must exist before
   * onCreate runs. The view model and analytics are built lazily on first use.
   */
  public DeleteAccountActivity() {
    addOnContextAvailableListener(new ContextAvailableListener(this, 0));
    ActivityLambda factoryProducer = new ActivityLambda(this, 1);
    this.viewModel = new PriceConnectionListener(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ActivityLambda(this, 2), factoryProducer, new ActivityLambda(this, 3));
    this.analytics = LazyKt.lazy(FirebaseAnalyticsFactory.INSTANCE);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  // Snapshots the stored usage settings, then builds a request queue, starts its dispatchers and enqueues the account request.
  public final void startNetworkQueue() {
      // Keys missing from storage read back as false, 0 or null, so the snapshot still builds on a
      // fresh install.
      boolean isSet = getViewModel().prefs.sharedPreferences.getBoolean("LANGUAGE_SET", false);
      String languageCode = getViewModel().prefs.getLanguageCode();
      int selectedLanguage = getViewModel().prefs.sharedPreferences.getInt("SELECTED_LANGUAGE_ID", 0);
      int languageCount = getViewModel().prefs.sharedPreferences.getInt("LANGUAGE_COUNT", 0);
      int dailyUsages = getViewModel().prefs.sharedPreferences.getInt("DAILY_FREE_USAGES", 0);
      int dailyBeta = getViewModel().prefs.sharedPreferences.getInt("DAILY_FREE_BETA", 0);
      int dailyDelta = getViewModel().prefs.sharedPreferences.getInt("DAILY_FREE_DELTA", 0);
      int totalUsages = getViewModel().prefs.getTotalUsages();
      String currentDate = getViewModel().prefs.sharedPreferences.getString("CURRENT_DATE", null);
      AnalyticsCompanion.show(Analytics.Companion, this, false);

      // The snapshot holds the values read just above, so later changes to storage do not reach
      // this request.
      AccountSnapshot snapshot = new AccountSnapshot(
          this, isSet, languageCode, languageCount, dailyUsages,
          dailyBeta, dailyDelta, totalUsages, currentDate, selectedLanguage
      );

      MultiCallback multiCallback = new MultiCallback(27);
      AccountDeleteRequest networkTask = new AccountDeleteRequest(this, snapshot, multiCallback);

      Context context = getApplicationContext();
      ContextManager contextManager = new ContextManager(13);
      NetworkClient networkClient = new NetworkClient(contextManager);

      Context appContext = context.getApplicationContext();

      RequestHolder diskBasedCache = new RequestHolder(appContext, 8);
      CacheStore cacheStore = new CacheStore(diskBasedCache);

      Looper mainLooper = Looper.getMainLooper();
      Handler handler = new Handler(mainLooper);
      HandlerDelivery pipeline = new HandlerDelivery(handler);

      // Every collection must be in place before any dispatcher starts, because the dispatchers
      // read the queues and the cache as soon as they run.
      RequestQueue requestQueue = new RequestQueue();
      requestQueue.sequenceGenerator = new AtomicInteger();
      requestQueue.currentRequests = new HashSet<>();
      requestQueue.cacheQueue = new PriorityBlockingQueue<>();
      requestQueue.networkQueue = new PriorityBlockingQueue<>();
      requestQueue.finishedListeners = new ArrayList<>();
      requestQueue.eventListeners = new ArrayList<>();
      requestQueue.cache = cacheStore;
      requestQueue.network = networkClient;
      // The length of this array sets the number of network dispatcher threads, four here.
      requestQueue.dispatchers = new NetworkDispatcher[4];
      requestQueue.delivery = pipeline;

      // Stop any dispatchers that are already running before starting new ones.
      CacheDispatcher cacheDispatcher = (CacheDispatcher) requestQueue.cacheDispatcher;
      if (cacheDispatcher != null) {
          cacheDispatcher.quit();
      }

      NetworkDispatcher[] dispatchers = (NetworkDispatcher[]) requestQueue.dispatchers;
      // Each old dispatcher is flagged to quit and then interrupted, so a thread blocked waiting
      // on the queue wakes up and exits.
      for (int i = 0; i < dispatchers.length; i++) {
          NetworkDispatcher dispatcher = dispatchers[i];
          if (dispatcher != null) {
              dispatcher.quit = true;
              dispatcher.interrupt();
          }
      }
      // The cache dispatcher gets the network queue too, so it can pass on requests it cannot
      // serve from the cache.
      CacheDispatcher newCacheDispatcher = new CacheDispatcher(
          (PriorityBlockingQueue) requestQueue.cacheQueue,
          (PriorityBlockingQueue) requestQueue.networkQueue,
          (CacheStore) requestQueue.cache,
          (HandlerDelivery) requestQueue.delivery
      );
      requestQueue.cacheDispatcher = newCacheDispatcher;
      newCacheDispatcher.start();

      for (int i = 0; i < ((NetworkDispatcher[]) requestQueue.dispatchers).length; i++) {
          NetworkDispatcher newDispatcher = new NetworkDispatcher(
              (PriorityBlockingQueue) requestQueue.networkQueue,
              (NetworkClient) requestQueue.network,
              (CacheStore) requestQueue.cache,
              (HandlerDelivery) requestQueue.delivery
          );
          ((NetworkDispatcher[]) requestQueue.dispatchers)[i] = newDispatcher;
          newDispatcher.start();
      }

      // The request is linked to its queue and tracked in currentRequests before it becomes
      // visible to any dispatcher.
      networkTask.requestQueue = requestQueue;
      // currentRequests is a plain HashSet, so adds must hold its lock to stay consistent with
      // other threads.
      synchronized ((HashSet) requestQueue.currentRequests) {
          ((HashSet) requestQueue.currentRequests).add(networkTask);
      }
      // The sequence number only increases, which keeps requests of equal priority in first-in,
      // first-out order.
      networkTask.sequence = ((AtomicInteger) requestQueue.sequenceGenerator).incrementAndGet();
      networkTask.addMarker("add-to-queue");
      requestQueue.notifyRequestQueued();

      // Requests that skip the cache go straight to the network queue.
      if (!networkTask.shouldCache) {
          ((PriorityBlockingQueue) requestQueue.networkQueue).add(networkTask);
      } else {
          ((PriorityBlockingQueue) requestQueue.cacheQueue).add(networkTask);
      }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ProductListFactory.forActivity(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Double-checked locking: the volatile field plus the lock make sure only one manager is ever
   * created.
   */
  public final ActivityComponentManager getComponentManager() {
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
   * Runs the platform onCreate, then, if the application supplies components, stores the default
   * creation extras in the holder when it needs them.
   */
  public final void inject(Bundle bundle) {
    super.onCreate(bundle);
    if (getApplication() instanceof ComponentManagerProvider) {
      CreationExtrasHolder holder = getComponentManager().getExtrasHolder();
      extrasHolder = holder;
      if (holder.needsExtras()) {
        holder.extras = getDefaultViewModelCreationExtras();
      }
    }
  }

  /**
   * Runs the platform onDestroy, then drops the extras so the holder keeps no reference to this
   * activity's state.
   */
  public final void clearExtras() {
    super.onDestroy();
    CreationExtrasHolder holder = extrasHolder;
    if (holder != null) {
      holder.extras = null;
    }
  }

  @Override
  public final void onBackPressed() {
      super.onBackPressed();
      Analytics.Companion.getClass();
      AnalyticsCompanion.dismiss();
      Bundle bundle = new Bundle();
      // The page name string is sent to analytics exactly as written and must stay unchanged to
      // keep matching earlier events.
      bundle.putString("page_name", "DeleteAccountActivtiy");
      ((FirebaseAnalytics) this.analytics.getValue()).a(bundle, "page_drop");
  }

  @Override
  public final void onCreate(Bundle bundle) {
    // inject calls super.onCreate, so it has to run before any view is set up.
    inject(bundle);
    p_2.a(this);
    ActivityDeleteAccountBinding binding = ActivityDeleteAccountBinding.inflate(getLayoutInflater(), null, false);

    this.binding = binding;
    // The root is null only if inflation returned null; in that case setContentView gets null.
    setContentView(binding != null ? binding.root : null);
    SharedPreferences prefs = getSharedPreferences("ai.hug.kiss.video.generator.maker", 0);
    Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
    ActivityDeleteAccountBinding currentBinding = this.binding;
    if (currentBinding != null) {
        currentBinding.deleteButton.setOnClickListener(new DeleteClickListener(this, 0));
    }
  }

  @Override
  public final void onDestroy() {
    clearExtras();
    this.binding = null;
  }

  @Override
  public final void onResume() {
    super.onResume();
    String languageCode = getViewModel().prefs.getLanguageCode();
    Locale.setDefault(new Locale(languageCode != null ? languageCode : ""));
    Configuration configuration = getResources().getConfiguration();
    String configLanguageCode = getViewModel().prefs.getLanguageCode();
    configuration.setLocale(new Locale(configLanguageCode != null ? configLanguageCode : ""));
    Resources resources = getResources();
    resources.updateConfiguration(configuration, getResources().getDisplayMetrics());
    // Per-app locales are set only on API levels above 33.
    if (Build.VERSION.SDK_INT > 33) {
      String languageTag = getViewModel().prefs.getLanguageCode();
      if (languageTag == null) {
        languageTag = "";
      }
      LocaleListCompat localeList = LocaleListCompat.forLanguageTags(languageTag);
      Intrinsics.checkNotNullExpressionValue(localeList, "forLanguageTags(...)");
      AppLocales.setApplicationLocales(localeList);
    }
  }
}
