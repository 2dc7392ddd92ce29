package app.coroutines.flow;

import androidx.lifecycle.P_2;
import androidx.lifecycle.i0_2;

import flow.MutableEventFlow;
import flow.MutableEventFlowKt;
import internal.Intrinsics;
import prefs.AppPreferences;
import app.remote.tasks.ApiContainer;

public final class SetLanguageViewModel extends i0_2 {
    public final P_2 languages;
    public final MutableEventFlow events;
    public final AppPreferences prefs;
    public final ApiContainer repository;
    public String selectedLanguage;
    public int selectedLanguageId;

    public SetLanguageViewModel(ApiContainer repository, AppPreferences appPreferences) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(appPreferences, "prefs");
        this.repository = repository;
        this.prefs = appPreferences;
        this.languages = new P_2();
        this.selectedLanguage = "";
        this.events = MutableEventFlowKt.create$default(0, 1, 0, 4);
    }
}
