/*
 * A suspend lambda that, when run with a FlowCollector, emits a LoadingEvent on the view model's
 * events flow and returns without suspending.
 */
package app.coroutines.flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import events.LoadingEvent;
import kotlin.Unit;

public final class SelectedLanguageSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SetLanguageViewModel viewModel;

    public SelectedLanguageSaver(SetLanguageViewModel setLanguageViewModel, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = setLanguageViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SelectedLanguageSaver(this.viewModel, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, so one object can be invoked
        // repeatedly and shares no state beyond the view model.
        return ((SelectedLanguageSaver) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any event is sent.
        ResultKt.throwOnFailure(obj);
        this.viewModel.events.tryEmit(new LoadingEvent());
        return Unit.INSTANCE;
    }
}
