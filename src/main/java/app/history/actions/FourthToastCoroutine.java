/*
 * Coroutine body that shows a short toast with the wallpaper_lock_set string through the held
 * history fragment and completes without suspending.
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

public final class FourthToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HistoryFragment fragment;

    public FourthToastCoroutine(HistoryFragment historyFragment, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = historyFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new FourthToastCoroutine(this.fragment, continuation2);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation creates a new instance for the supplied continuation and runs
        // invokeSuspend directly with Unit, returning Unit whatever the body does.
        FourthToastCoroutine fourthToastCoroutine = (FourthToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        fourthToastCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is thrown here before any toast appears.
        ResultKt.throwOnFailure(obj);
        // requireContext throws IllegalStateException if the fragment has been detached, so this
        // must run while it is attached; 0 means a short toast.
        Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.wallpaper_lock_set), 0).show();
        return Unit.INSTANCE;
    }
}
