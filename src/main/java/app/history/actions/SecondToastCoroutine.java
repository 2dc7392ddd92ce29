/*
 * Coroutine body that shows a short video_saved toast in the held history fragment's context; it
 * has no suspension points and completes on its first run.
 */
package app.history.actions;

import dev.ai.generator.art.R;

import android.widget.Toast;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import dev.ai.generator.art.ui.history.HistoryFragment;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SecondToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HistoryFragment fragment;

    /**
     * The continuation is handed to the SuspendLambda base with arity 2, matching the
     * scope-plus-continuation call shape of invoke.
     */
    public SecondToastCoroutine(HistoryFragment historyFragment, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = historyFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SecondToastCoroutine(this.fragment, continuation2);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casting the arguments means a non-scope first argument or non-continuation second fails
        // with ClassCastException before anything is shown.
        SecondToastCoroutine secondToastCoroutine = (SecondToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        secondToastCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Needs an attached fragment, since requireContext throws otherwise; duration 0 is the
        // short toast length.
        Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.video_saved), 0).show();
        return Unit.INSTANCE;
    }
}
