/*
 * Holds the language screen's state: the languages LiveData, an events SharedFlow, the preferences
 * and the repository, plus the language and id that the confirm button writes. savedPosition and
 * saveLanguage read and write the saved choice directly.
 */
package app.coroutines.flow;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlin.jvm.internal.Intrinsics;
import prefs.AppPreferences;
import app.remote.tasks.ApiContainer;

public final class SetLanguageViewModel extends ViewModel {
    public final MutableLiveData languages;
    public final MutableSharedFlow events;
    public final AppPreferences prefs;
    public final ApiContainer repository;
    public String selectedLanguage;
    public int selectedLanguageId;

    public SetLanguageViewModel(ApiContainer repository, AppPreferences appPreferences) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(appPreferences, "prefs");
        this.repository = repository;
        this.prefs = appPreferences;
        this.languages = new MutableLiveData();
        this.selectedLanguage = "";
        // The flow has no replay and one buffered slot. tryEmit succeeds while the slot is free,
        // and an event emitted while no collector is present is lost rather than kept for a later
        // collector.
        this.events = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
    }

    // The screen's own names for the saved choice and the save.
    public final int savedPosition() {
        return prefs.sharedPreferences.getInt("SELECTED_LANGUAGE_ID", 0);
    }

    /**
     * A null position, which selectedPosition returns when no row is checked, saves nothing. The
     * position is stored as SELECTED_LANGUAGE_ID, which matches because IapResponseCollector gives
     * each language its list index as id. selectedLanguage must already hold the new tag, because
     * it is both saved and applied as the app locale.
     */
    public final void saveLanguage(Integer position) {
        if (position == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
        editor.putString("SELECTED_LANGUAGE", selectedLanguage);
        editor.putInt("SELECTED_LANGUAGE_ID", position);
        editor.putBoolean("LANGUAGE_SET", true);
        editor.apply();
        prefs.setLanguageChosen(true);
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(selectedLanguage));
    }
}
