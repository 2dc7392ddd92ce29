/*
 * Suspend block taking a FlowCollector and a continuation that pushes one LoadingEvent onto the
 * view model's navigationEvents. It never suspends: tryEmit returns at once, its result is
 * ignored, and the block completes with Unit.
 */
package app.splash;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import events.LoadingEvent;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class PrimaryLoadingEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashViewModel viewModel;

    public PrimaryLoadingEmitter(SplashViewModel splashViewModel, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = splashViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // A fresh instance is built for every run, so separate collections never share coroutine
        // state; the collector argument itself is not kept.
        return new PrimaryLoadingEmitter(this.viewModel, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PrimaryLoadingEmitter) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so no LoadingEvent is emitted in
        // that case.
        ResultKt.throwOnFailure(obj);
        MutableSharedFlow eventFlow = this.viewModel.navigationEvents;
        eventFlow.tryEmit(new LoadingEvent());
        return Unit.INSTANCE;
    }
}
