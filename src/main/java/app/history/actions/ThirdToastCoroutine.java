/*
 * Coroutine body that shows a short wallpaper_home_set toast for the held history fragment,
 * finishing in one pass with no suspension.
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

public final class ThirdToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HistoryFragment fragment;

    public ThirdToastCoroutine(HistoryFragment historyFragment, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = historyFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Returns a new instance sharing the same fragment, so each launch runs on its own
        // continuation.
        return new ThirdToastCoroutine(this.fragment, continuation2);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds that instance and runs its body synchronously with Unit as the resumed
        // value; the return is always Unit.
        ThirdToastCoroutine thirdToastCoroutine = (ThirdToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        thirdToastCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Fails with IllegalStateException if the fragment is detached when this runs; 0 selects a
        // short toast.
        Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.wallpaper_home_set), 0).show();
        return Unit.INSTANCE;
    }
}
