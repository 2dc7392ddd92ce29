package app.coroutines.flow;

import coroutines.Continuation2;
import flow.FlowCollector;
import functions.Function2;
import hilt.HiltContextChecker;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;
import result.LoadingEvent;
import stdlib.Unit;

public final class SelectedLanguageSaver extends SuspendLambda implements Function2 {
    public final SetLanguageViewModel viewModel;

    public SelectedLanguageSaver(SetLanguageViewModel setLanguageViewModel, Continuation2 continuation2) {
        super(2, continuation2);
        this.viewModel = setLanguageViewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new SelectedLanguageSaver(this.viewModel, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectedLanguageSaver) create((FlowCollector) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HiltContextChecker.throwOnFailure(obj);
        this.viewModel.events.emit(new LoadingEvent());
        return Unit.INSTANCE;
    }
}
