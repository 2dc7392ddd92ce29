package dev.ai.generator.art.ui.splash;

import viewmodel.PriceConnectionListener;

import app.favourites.actions.CallbackObserver;
import app.ui.click.ContextAvailableListener;

import callbacks.ViewModelCallbackLambda;

import tasks.ConfigFetchTask;

import splash.SplashDependencyProvider;
import splash.SplashStartupCoroutine;
import splash.SplashViewModel;
import splash.SplashViewModelLambda;

import util.Lazies;

import lazy.LazyValue;

import state.CreationExtrasHolder;

import listeners.RequestMapper;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;

import runtime.ClassRefs;

import imaging.ImageLoader;
import imaging.ImageLoaders;

import compat.HostScreen;

import coroutines.Coroutines;

import requests.ImageRequestBuilder;

import config.HttpClient;
import config.RemoteConfigManager;

import generated.ComponentManagerProvider;

import provider.ProductListFactory;

import prefs.AppPreferences;

import components.ActivityComponents;

import databinding.SplashBinding;

/**
 * Launch screen. It bumps the open counters, logs the reopen event, starts the remote config fetch
 * and navigates when the view model emits a destination.
 */
public final class SplashActivity extends HostScreen implements ComponentManagerProvider {

    public static final int DEFAULT_CODE;

    public SplashBinding binding;

    public SharedPreferences sharedPreferences;

    public CreationExtrasHolder adHelper;

    public volatile ActivityComponents componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public final PriceConnectionListener viewModel$delegate;
    public final LazyValue lazyConfigManager = Lazies.lazy(SplashDependencyProvider.REMOTE_CONFIG);
    public final LazyValue lazyConfigSource = Lazies.lazy(SplashDependencyProvider.CONFIG_SOURCE);
    public final LazyValue lazyAnalytics = Lazies.lazy(SplashDependencyProvider.ANALYTICS);

    static {
        DEFAULT_CODE = 0;
    }

    /**
     * Registered in the constructor, so the listener runs once a context exists, before onCreate
     * continues.
     */
    public SplashActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 10));
        final SplashViewModelLambda splashViewModelLambda = new SplashViewModelLambda(this, 0);
        // Lambda 0 is passed as the factory and lambdas 1 and 2 as the store and extras producers,
        // matching the constructor order of PriceConnectionListener.
        viewModel$delegate = new PriceConnectionListener(ClassRefs.of(SplashViewModel.class), new SplashViewModelLambda(this, 1), splashViewModelLambda, new SplashViewModelLambda(this, 2));
    }

    public final SplashViewModel getViewModel() {
        return (SplashViewModel) viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run first. It calls super.onCreate and prepares the saved-state extras before any
        // view model is read below.
        performOnCreate(savedInstanceState);
        SplashBinding inflated = SplashBinding.inflate(getLayoutInflater(), null, false);
        binding = inflated;
        // If inflation returns null, no layout is set and the logo load is skipped.
        setContentView(inflated != null ? inflated.root : null);
        if (binding != null) {
            ImageView logoImage = binding.logoImage;
            Integer logoResource = 2131689510;
            ImageLoader imageLoader = ImageLoaders.get(logoImage.getContext());
            ImageRequestBuilder requestBuilder = new ImageRequestBuilder(logoImage.getContext());
            requestBuilder.data = logoResource;
            requestBuilder.target(logoImage);
            imageLoader.enqueue(requestBuilder.build());
        }

        SharedPreferences sharedPreferences = getSharedPreferences("ai.hug.kiss.video.generator.maker", MODE_PRIVATE);
        this.sharedPreferences = sharedPreferences;

        AppPreferences prefs = getViewModel().prefs;
        // The count is raised before it is written back. For example, a stored value of 4 becomes
        // 5, and 5 is then logged as individual_count.
        int splashCount = prefs.preferences.getInt("SPLASH_DIALOG_COUNT", 0) + 1;
        SharedPreferences.Editor countEditor = prefs.preferences.edit();
        countEditor.putInt("SPLASH_DIALOG_COUNT", splashCount);
        countEditor.apply();
        getViewModel().prefs.setAppOpened(true);
        SharedPreferences.Editor uploadEditor = getViewModel().prefs.preferences.edit();
        uploadEditor.putBoolean("IMAGE_UPLOAD", false);
        uploadEditor.apply();
        SharedPreferences.Editor artErrorEditor = getViewModel().prefs.preferences.edit();
        artErrorEditor.putBoolean("AI_ART_REMOVE_ERROR", true);
        artErrorEditor.apply();
        Bundle bundle = new Bundle();
        // This reads back the value just written. The apply() call updates the in-memory map
        // synchronously, so the new count is already visible.
        bundle.putInt("individual_count", getViewModel().prefs.preferences.getInt("SPLASH_DIALOG_COUNT", 0));
        this.sharedPreferences.edit().putBoolean("introductoryshow", true).apply();
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) lazyAnalytics.getValue();
        firebaseAnalytics.a(bundle, "app_reopened");
        RemoteConfigManager remoteConfigManager = (RemoteConfigManager) lazyConfigManager.getValue();
        HttpClient configSource = (HttpClient) lazyConfigSource.getValue();
        // A config task runs on the manager's executor alongside the fetch below. The two calls
        // are not ordered relative to each other.
        Tasks.call(remoteConfigManager.executor, new ConfigFetchTask(3, remoteConfigManager, configSource));

        com.google.android.gms.tasks.Task requestManager = ((RemoteConfigManager) lazyConfigManager.getValue()).fetch();

        final RequestMapper requestMapper = new RequestMapper(this, 6);
        // This listener is bound to this activity, so it is dropped if the activity stops before
        // the fetch completes.
        requestManager.addOnCompleteListener(this, requestMapper);
        SplashViewModel viewModel = getViewModel();
        // The startup work runs in the view model scope, so it survives a configuration change and
        // is cancelled only when the view model is cleared.
        Coroutines.launch(ViewModelKt.getViewModelScope(viewModel), null, new SplashStartupCoroutine(viewModel, null), 3);
        LiveData liveData = FlowLiveDataConversions.asLiveData(getViewModel().navigateToDestination);
        final ViewModelCallbackLambda callbackLambda = new ViewModelCallbackLambda(this, 6);
        // Navigation is observed through the activity lifecycle, so destinations are delivered
        // only while the screen is at least started.
        liveData.observe(this, new CallbackObserver(callbackLambda, 3));
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().component();
    }

    public final ActivityComponents getActivityComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponents((Activity) this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ProductListFactory.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // adHelper is set only when the application provides components. It stays null otherwise,
        // hence the check.
        if (adHelper != null) {
            adHelper.extras = null;
        }
    }

    public final void performOnCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof ComponentManagerProvider) {
            adHelper = getActivityComponentManager().savedStateHolder();
            // Extras are filled only when the holder reports them invalid. A valid holder kept
            // from before is reused.
            if (adHelper.isInvalid()) {
                adHelper.extras = getDefaultViewModelCreationExtras();
            }
        }
    }
}
