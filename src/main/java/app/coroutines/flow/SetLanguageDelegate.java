package app.coroutines.flow;

import androidx.lifecycle.d0_2;

import functions.ValueSupplier;
import app.gradient.Analytics;
import gradient.LoadingDialog;
import internal.LambdaBase;
import jobs.Jobs;
import stdlib.Unit;

import dev.ai.generator.art.ui.languageset.SetLanguageActivity;

public final class SetLanguageDelegate extends LambdaBase implements ValueSupplier {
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
                Analytics.showDialog(LoadingDialog.Companion, setLanguageActivity, false);
                int i = SetLanguageActivity.DEFAULT_VALUE;
                SetLanguageViewModel viewModel = setLanguageActivity.getViewModel();
                Jobs.launch$default(d0_2.i(viewModel), null, new CollectRepositoryFlowCoroutine(viewModel, null), 3);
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
