package app.splash;

import lang.Unit;

import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import suspending.SuspendLambda;
import events.LoadingEvent;
import flows.Collector;
import flows.EventFlow;
import results.HiltContextChecker;
import functions.Function2;

public final class PrimaryLoadingEmitter extends SuspendLambda implements Function2 {
    public final SplashViewModel viewModel;

    public PrimaryLoadingEmitter(SplashViewModel splashViewModel, Continuation2 continuation2) {
        super(2, continuation2);
        this.viewModel = splashViewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new PrimaryLoadingEmitter(this.viewModel, continuation2);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PrimaryLoadingEmitter) create((Collector) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HiltContextChecker.throwOnFailure(obj);
        EventFlow eventFlow = this.viewModel.navigationEvents;
        eventFlow.tryEmit(new LoadingEvent());
        return Unit.INSTANCE;
    }
}
