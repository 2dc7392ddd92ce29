/*
 * Coroutine body that shows a short toast with the string resource R.string.photo_is_missing_info.
 * create copies the captured fragment into a new instance for each continuation, and invoke runs
 * that instance straight through without suspending.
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

public final class ShowToastThree extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;

    public ShowToastThree(HomeFragment homeFragment, Continuation completion) {
        super(2, completion);
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowToastThree(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowToastThree) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        HomeFragment host = this.fragment;

        // The fragment must be attached, or requireContext throws. Duration 0 is
        // Toast.LENGTH_SHORT, and showing a toast requires a Looper thread, typically the main
        // one.
        Toast.makeText(host.requireContext(), host.getString(R.string.photo_is_missing_info), 0).show();
        return Unit.INSTANCE;
    }
}
