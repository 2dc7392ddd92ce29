/*
 * Runs the launch screen: it sets up Hilt component access, shows the logo, updates launch
 * counters and flags, configures and fetches remote config, and starts the view model's startup
 * work. performOnCreate must run before anything touches the view model, so super.onCreate and the
 * SavedStateHandleHolder are ready when the ViewModelLazy first resolves. The remote-config fetch
 * reports to a RequestMapper, and navigation events from the view model reach a
 * ViewModelCallbackLambda through LiveData observed with this activity as owner. onDestroy clears
 * the holder taken in performOnCreate.
 */
package dev.ai.generator.art.ui.splash;

import dev.ai.generator.art.R;

import androidx.lifecycle.ViewModelLazy;

import app.ui.click.ContextAvailableListener;

import callbacks.ViewModelCallbackLambda;

import app.splash.ServiceFactory;
import splash.SplashStartupCoroutine;
import app.splash.SplashViewModel;
import splash.SplashViewModelLambda;

import kotlin.LazyKt;

import kotlin.Lazy;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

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

import kotlin.jvm.internal.Reflection;

import coil.Coil;
import coil.ImageLoader;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import coil.request.ImageRequest;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import prefs.AppPreferences;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import databinding.SplashBinding;

public final class SplashActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    public static final int DEFAULT_CODE;

    public SplashBinding binding;

    public SharedPreferences sharedPreferences;

    /**
     * Holds the SavedStateHandleHolder from the component manager; set only when the application
     * is a GeneratedComponentManager, otherwise it stays null.
     */
    public SavedStateHandleHolder adHelper;

    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public final ViewModelLazy viewModel$delegate;
    /**
     * Each service below is created on first getValue in default synchronized mode, here all
     * during onCreate.
     */
    public final Lazy lazyConfigManager = LazyKt.lazy(ServiceFactory.REMOTE_CONFIG);
    public final Lazy lazyConfigSettings = LazyKt.lazy(ServiceFactory.REMOTE_CONFIG_SETTINGS);
    public final Lazy lazyAnalytics = LazyKt.lazy(ServiceFactory.ANALYTICS);

    static {
        DEFAULT_CODE = 0;
    }

    public SplashActivity() {
        // ComponentActivity dispatches this listener from its own onCreate, that is during the
        // super.onCreate call inside performOnCreate.
        addOnContextAvailableListener(new ContextAvailableListener(this, 10));
        final SplashViewModelLambda splashViewModelLambda = new SplashViewModelLambda(this, 0);
        // Lambda 0 is passed as the factory and lambdas 1 and 2 as the store and extras producers,
        // matching the constructor order of ViewModelLazy.
        viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SplashViewModel.class), new SplashViewModelLambda(this, 1), splashViewModelLambda, new SplashViewModelLambda(this, 2));
    }

    /**
     * The first call creates or fetches the view model, so it is valid only after super.onCreate.
     */
    public final SplashViewModel getViewModel() {
        return (SplashViewModel) viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        performOnCreate(savedInstanceState);
        SplashBinding inflated = SplashBinding.inflate(getLayoutInflater(), null, false);
        binding = inflated;
        // Passes null to setContentView when inflation returned null; the logo load below is then
        // skipped.
        setContentView(inflated != null ? inflated.root : null);
        if (binding != null) {
            ImageView logoImage = binding.logoImage;
            Integer logoResource = R.mipmap.app_logo;
            ImageLoader imageLoader = Coil.imageLoader(logoImage.getContext());
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(logoImage.getContext());
            requestBuilder.data(logoResource);
            requestBuilder.target(logoImage);
            // The request runs asynchronously and Coil places the result into logoImage when
            // decoded.
            imageLoader.enqueue(requestBuilder.build());
        }

        SharedPreferences sharedPreferences = getSharedPreferences("ai.hug.kiss.video.generator.maker", MODE_PRIVATE);
        this.sharedPreferences = sharedPreferences;

        AppPreferences prefs = getViewModel().appPreferences;
        // Example: a stored count of 4 is written back as 5; apply updates the in-memory map at
        // once, so the read for individual_count sees 5.
        int splashCount = prefs.sharedPreferences.getInt("SPLASH_DIALOG_COUNT", 0) + 1;
        SharedPreferences.Editor countEditor = prefs.sharedPreferences.edit();
        countEditor.putInt("SPLASH_DIALOG_COUNT", splashCount);
        countEditor.apply();
        getViewModel().appPreferences.setAppOpened(true);
        SharedPreferences.Editor uploadEditor = getViewModel().appPreferences.sharedPreferences.edit();
        uploadEditor.putBoolean("IMAGE_UPLOAD", false);
        uploadEditor.apply();
        SharedPreferences.Editor artErrorEditor = getViewModel().appPreferences.sharedPreferences.edit();
        artErrorEditor.putBoolean("AI_ART_REMOVE_ERROR", true);
        artErrorEditor.apply();
        Bundle bundle = new Bundle();
        bundle.putInt("individual_count", getViewModel().appPreferences.sharedPreferences.getInt("SPLASH_DIALOG_COUNT", 0));
        // Written to the activity's own preferences file, which is separate from the view model's
        // AppPreferences storage.
        this.sharedPreferences.edit().putBoolean("introductoryshow", true).apply();
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) lazyAnalytics.getValue();
        firebaseAnalytics.logEvent("app_reopened", bundle);
        FirebaseRemoteConfig remoteConfigManager = (FirebaseRemoteConfig) lazyConfigManager.getValue();
        FirebaseRemoteConfigSettings configSettings = (FirebaseRemoteConfigSettings) lazyConfigSettings.getValue();
        // Settings are applied asynchronously and the fetch below does not wait for them.
        remoteConfigManager.setConfigSettingsAsync(configSettings);

        com.google.android.gms.tasks.Task requestManager = ((FirebaseRemoteConfig) lazyConfigManager.getValue()).fetch();

        final RequestMapper requestMapper = new RequestMapper(this, 6);
        // Binding the listener to this activity lets the tasks API remove it when the activity
        // stops.
        requestManager.addOnCompleteListener(this, requestMapper);
        SplashViewModel viewModel = getViewModel();
        // Runs in the view model scope, so the startup work continues across configuration changes
        // and is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashStartupCoroutine(viewModel, null));
        LiveData liveData = FlowLiveDataConversions.asLiveData(getViewModel().navigationEvents);
        final ViewModelCallbackLambda callbackLambda = new ViewModelCallbackLambda(this, 6);
        // Events arrive only while this activity is at least started, and observation ends when it
        // is destroyed.
        liveData.observe(this, callbackLambda);
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    /**
     * Same double-checked locking as in the fragment: the volatile field lets later calls skip the
     * lock once the manager exists.
     */
    public final ActivityComponentManager getActivityComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes default view model creation for this activity through the Hilt activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when the application is not a GeneratedComponentManager, because performOnCreate
        // then never sets it.
        if (adHelper != null) {
            adHelper.clear();
        }
    }

    public final void performOnCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only a Hilt-generated application provides the component manager's saved-state holder.
        if (getApplication() instanceof GeneratedComponentManager) {
            adHelper = getActivityComponentManager().getSavedStateHandleHolder();
            // When the holder reports invalid, it receives the default creation extras so view
            // models can still build their SavedStateHandle.
            if (adHelper.isInvalid()) {
                adHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }
}
