/*
 * Coroutine body that shows a short toast with the string resource R.string.photo_too_big_title.
 * create makes a fresh instance bound to the continuation, invoke runs it at once, and
 * invokeSuspend finishes without suspending.
 */
package dev.ai.generator.art.ui.home;

import android.widget.Toast;

import dev.ai.generator.art.R;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ShowToastOne extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;

    public ShowToastOne(HomeFragment homeFragment, Continuation completion) {
        super(2, completion);
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowToastOne(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowToastOne) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        HomeFragment host = this.fragment;

        // requireContext throws IllegalStateException when the fragment is detached. Duration 0 is
        // Toast.LENGTH_SHORT, and a toast needs a thread with a Looper, so this body must run on
        // one such as the main thread.
        Toast.makeText(host.requireContext(), host.getString(R.string.photo_too_big_title), 0).show();
        return Unit.INSTANCE;
    }
}
