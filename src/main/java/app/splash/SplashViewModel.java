/*
 * Holds splash screen state and the two event streams fed by ApiResultForwarder: navigationEvents
 * for token results and webEvents for web results. UI classes read and write the public fields
 * directly. All work is launched in viewModelScope, so each coroutine is cancelled when the view
 * model is cleared. loadUrl and handleAction run their coroutines on the IO dispatcher, while
 * setUpdateRequired uses the scope's own dispatcher.
 */
package app.splash;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.remote.tasks.ApiContainer;
import kotlinx.serialization.json.Json;
import database.FavouritesEntity;
import kotlin.jvm.internal.Intrinsics;
import prefs.AppPreferences;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SplashViewModel extends ViewModel {
    public final AppPreferences appPreferences;
    public final Json jsonFormat;

    public String lastMessage;
    public boolean loaded;
    public final MutableSharedFlow navigationEvents;

    public String pendingMessage;

    public String pendingTitle;

    public String pendingUrl;

    public String splashUrl;

    public final ApiContainer splashRepository;
    public boolean updateRequired;

    public final MutableSharedFlow webEvents;

    public String theme = "light";

    public String pageVersion = "1";

    public boolean refreshing;

    public boolean onboardingShown;

    public SplashViewModel(ApiContainer apiContainer, AppPreferences appPreferences, Json json) {
        Intrinsics.checkNotNullParameter(apiContainer, "repository");
        Intrinsics.checkNotNullParameter(appPreferences, "prefs");
        Intrinsics.checkNotNullParameter(json, "json");
        this.splashRepository = apiContainer;
        this.appPreferences = appPreferences;
        this.jsonFormat = json;
        this.splashUrl = "https://studio.example/splash.php";
        this.lastMessage = "";
        // Replay 0 with one extra buffer slot: tryEmit succeeds without suspending while the slot
        // is free. An event emitted with no subscriber is not kept for a later subscriber. When a
        // slow subscriber still holds a buffered event, tryEmit returns false.
        this.navigationEvents = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
        this.webEvents = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
        // Read once here, so a later change to the stored onboarding flag is not seen by this
        // instance.
        this.onboardingShown = appPreferences.isOnboardingShown();
    }

    public final boolean getOnboardingShown() {
        return this.onboardingShown;
    }

    public final boolean getLoaded() {
        return this.loaded;
    }

    public final void loadUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "url");
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SendStringCoroutine(this, str, null));
    }

    public final void handleAction(FavouritesEntity historyItem) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveItemCoroutine(this, historyItem, null));
    }

    public final AppPreferences getAppPreferences() {
        return this.appPreferences;
    }

    public final String getTheme() {
        return this.theme;
    }

    public final void setUpdateRequired(boolean z) {
        // EmptyCoroutineContext adds nothing, so this coroutine runs on viewModelScope's
        // main-thread dispatcher rather than on IO like the two launches above.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestJwtTokenCoroutine(z, this, null));
    }

    // state HomeFragment keeps on the shared view model
    public boolean isPremium;
    public boolean showAds;
    public boolean openedFromPush;
    public boolean reloadOnBack;
    public String pageParams = "";
    /**
     * Starts as null until a value is assigned, so a StateFlow collector receives null first.
     */
    public final MutableStateFlow<Object> state = StateFlowKt.MutableStateFlow(null);
}
