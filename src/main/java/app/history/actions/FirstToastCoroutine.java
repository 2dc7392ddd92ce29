/*
 * Coroutine body that pops a short toast reading the image_saved string in the held history
 * fragment's context, then finishes; there is no suspension point, so it runs to the end in one
 * step.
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

public final class FirstToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HistoryFragment fragment;

    public FirstToastCoroutine(HistoryFragment historyFragment, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = historyFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Copies the fragment reference into a new instance for the given continuation; the scope
        // argument is not kept.
        return new FirstToastCoroutine(this.fragment, continuation2);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        FirstToastCoroutine firstToastCoroutine = (FirstToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        firstToastCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure, so a failed start never reaches the toast.
        ResultKt.throwOnFailure(obj);
        // Duration 0 is Toast.LENGTH_SHORT; requireContext throws if the fragment is detached.
        Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.image_saved), 0).show();
        return Unit.INSTANCE;
    }
}
