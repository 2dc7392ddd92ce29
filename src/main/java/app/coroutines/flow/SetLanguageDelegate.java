/*
 * Four suppliers in one Function0, picked by kind. Kind 0 shows the loading dialog and starts
 * CollectRepositoryFlowCoroutine in the view model's scope. Kinds 1, 2 and any other value return
 * the activity's default ViewModel factory, its ViewModelStore and its default creation extras,
 * which are the three inputs a lazily created ViewModel needs.
 */
package app.coroutines.flow;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function0;
import app.gradient.Analytics;
import app.gradient.Companion;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;

import dev.ai.generator.art.ui.languageset.SetLanguageActivity;

public final class SetLanguageDelegate extends Lambda implements Function0 {
    public final int kind;
    public final SetLanguageActivity activity;

    public SetLanguageDelegate(SetLanguageActivity setLanguageActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = setLanguageActivity;
    }

    @Override
    public final Object invoke() {
        SetLanguageActivity setLanguageActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The dialog is shown before the request starts; SetLanguageEventHandler dismisses
                // it on every event except LoadingEvent.
                Analytics.showDialog(Companion.Companion, setLanguageActivity, false);
                int i = SetLanguageActivity.DEFAULT_VALUE;
                SetLanguageViewModel viewModel = setLanguageActivity.getViewModel();
                // Because it runs in viewModelScope, the collection is cancelled when the view
                // model is cleared, not when the activity is recreated.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectRepositoryFlowCoroutine(viewModel, null));
                return Unit.INSTANCE;
            case 1:
                return setLanguageActivity.getDefaultViewModelProviderFactory();
            case 2:
                return setLanguageActivity.getViewModelStore();
            default:
                return setLanguageActivity.getDefaultViewModelCreationExtras();
        }
    }
}
