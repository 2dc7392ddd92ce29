package app.splash;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.i0_2;

import app.remote.tasks.ApiContainer;
import serialization.Json;
import history.HistoryItem;
import internal.Intrinsics;
import prefs.AppPreferences;

import launching.CoroutineBuildersKt;
import launching.CoroutineDispatchers;

import flows.EventFlow;
import flows.EventFlows;

public final class SplashViewModel extends i0_2 {
    public final AppPreferences appPreferences;
    public final Json jsonFormat;

    public String lastMessage;
    public boolean loaded;
    public final EventFlow navigationEvents;

    public String pendingMessage;

    public String pendingTitle;

    public String pendingUrl;

    public String splashUrl;

    public final ApiContainer splashRepository;
    public boolean updateRequired;

    public final EventFlow webEvents;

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
        this.navigationEvents = EventFlows.create(0, 1, 0, 4);
        this.webEvents = EventFlows.create(0, 1, 0, 4);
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
        CoroutineBuildersKt.launch(d0_2.i(this), CoroutineDispatchers.background, new SendStringCoroutine(this, str, null), 2);
    }

    public final void handleAction(HistoryItem historyItem) {
        CoroutineBuildersKt.launch(d0_2.i(this), CoroutineDispatchers.background, new SaveItemCoroutine(this, historyItem, null), 2);
    }

    public final AppPreferences getAppPreferences() {
        return this.appPreferences;
    }

    public final String getTheme() {
        return this.theme;
    }

    public final void setUpdateRequired(boolean z) {
        CoroutineBuildersKt.launch(d0_2.i(this), null, new RequestJwtTokenCoroutine(z, this, null), 3);
    }
}
