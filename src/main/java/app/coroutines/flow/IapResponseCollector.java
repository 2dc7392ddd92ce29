/*
 * Turns each result of the language request into state held by SetLanguageViewModel. An ApiError
 * becomes an ErrorEvent. An ApiSuccess stores the language count, builds one LanguageListModel per
 * returned language, rebuilds that list so the check mark follows the saved SELECTED_LANGUAGE_ID,
 * and copies the saved language into the view model. It then publishes the list to the languages
 * LiveData and emits a SuccessEvent. The list is published before the event, so a screen that
 * starts observing languages on that event finds the finished list already there.
 */
package app.coroutines.flow;

import android.content.SharedPreferences;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import timber.log.Timber;
import prefs.AppPreferences;
import events.ApiError;
import events.ApiResult;
import events.ApiSuccess;
import events.ErrorEvent;
import events.SuccessEvent;
import kotlin.Unit;

import dev.ai.generator.art.data.model.LanguageListModel;
import dev.ai.generator.art.data.remote.response.PremiumIAPResponse;

import java.util.ArrayList;
import java.util.List;

public final class IapResponseCollector implements FlowCollector {
    public final SetLanguageViewModel viewModel;

    public IapResponseCollector(SetLanguageViewModel setLanguageViewModel) {
        this.viewModel = setLanguageViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation2) {
        // The cast throws ClassCastException for anything that is not an ApiResult; a result that
        // is neither ApiError nor ApiSuccess falls through with no state change and no event.
        ApiResult apiResult = (ApiResult) obj;
        if (apiResult instanceof ApiError) {
            this.viewModel.events.tryEmit(new ErrorEvent(((ApiError) apiResult).throwable));
        } else if (apiResult instanceof ApiSuccess) {
            AppPreferences appPreferences = this.viewModel.prefs;
            ApiSuccess apiSuccess = (ApiSuccess) apiResult;
            PremiumIAPResponse premiumIAPResponse = (PremiumIAPResponse) apiSuccess.data;
            // The count stays 0 when the response or its language list is null, so LANGUAGE_COUNT
            // is written even for an empty answer.
            int i = 0;
            if (premiumIAPResponse != null) {
                List list = premiumIAPResponse.languages;
                if (list != null) {
                    i = list.size();
                }
            }
            SharedPreferences.Editor editor = appPreferences.sharedPreferences.edit();
            editor.putInt("LANGUAGE_COUNT", i);
            editor.apply();
            Object data = apiSuccess.data;
            PremiumIAPResponse premiumIAPResponse2 = (PremiumIAPResponse) data;
            ArrayList arrayList = null;
            ArrayList arrayList1 = null;
            if (premiumIAPResponse2 != null) {
                List list2 = premiumIAPResponse2.languages;
                if (list2 != null) {
                    // Each model's id is its index in the response, so ids run 0, 1, 2 and match
                    // the list positions the adapter reports.
                    arrayList1 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
                    int i4 = 0;
                    for (Object obj2 : list2) {
                        int i5 = i4 + 1;
                        if (i4 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        PremiumIAPResponse.Language language = (PremiumIAPResponse.Language) obj2;
                        String str = language != null ? language.name : null;
                        String str2 = language != null ? language.code : null;
                        // Only the first language starts out checked
                        boolean isFirst = i4 == 0;
                        arrayList1.add(new LanguageListModel(Integer.valueOf(i4), str2, str, isFirst));
                        i4 = i5;
                    }
                }
            }
            // When the response or its list is null, null is published here and again below,
            // because arrayList then stays null too.
            this.viewModel.languages.setValue(arrayList1);
            SetLanguageViewModel setLanguageViewModel = this.viewModel;
            Object obj3 = setLanguageViewModel.languages.getValue();
            List list3 = (List) obj3;
            AppPreferences appPreferences2 = setLanguageViewModel.prefs;
            // Second pass: only the entry whose id equals the saved SELECTED_LANGUAGE_ID ends up
            // checked. With three languages and a saved id of 2, the first pass gives [true,
            // false, false] and this pass gives [false, false, true]. With nothing saved, the
            // default 0 keeps the first entry checked. Null entries stay null.
            if (list3 != null) {
                List<LanguageListModel> list4 = (List<LanguageListModel>) list3;
                arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list4, 10));
                for (LanguageListModel languageListModel : list4) {
                    LanguageListModel withChecked;
                    if (languageListModel != null && isSelected(languageListModel, appPreferences2)) {
                        withChecked = LanguageListModel.withChecked(languageListModel, true);
                    } else if (languageListModel != null && isSelected(languageListModel, appPreferences2)) {
                        withChecked = languageListModel;
                    } else if (languageListModel != null) {
                        withChecked = LanguageListModel.withChecked(languageListModel, false);
                    } else {
                        withChecked = null;
                    }
                    arrayList.add(withChecked);
                }
            }
            // The confirm button later writes these copies back, so confirming an unchanged screen
            // saves the same language and id again.
            String selectedLanguage = appPreferences2.getLanguage();
            if (selectedLanguage == null) {
                selectedLanguage = "";
            }
            setLanguageViewModel.selectedLanguage = selectedLanguage;
            setLanguageViewModel.selectedLanguageId = appPreferences2.sharedPreferences.getInt("SELECTED_LANGUAGE_ID", 0);
            Timber.Forest appLogger = Timber.Forest;
            appLogger.d("Robin " + arrayList);
            this.viewModel.languages.setValue(arrayList);
            this.viewModel.events.tryEmit(new SuccessEvent(data));
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads the saved id once per list entry; a model with a null id never matches, not even the
     * default 0.
     */
    private static boolean isSelected(LanguageListModel languageListModel, AppPreferences appPreferences) {
        int selectedId = appPreferences.sharedPreferences.getInt("SELECTED_LANGUAGE_ID", 0);
        Integer id = languageListModel.id;
        return id != null && id.intValue() == selectedId;
    }
}
