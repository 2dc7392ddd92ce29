package dev.ai.generator.art.ui.pushnotisidebyside;

import stdlib.Unit;

import android.widget.Toast;

import continuation.Continuation2;

import coroutinebase.SuspendLambda;

import coroutinestate.CoroutineSingletons;

import functions.Function2;

import scopes.CoroutineScope;

import checks.HiltContextChecker;

/**
 * Coroutine body with no suspension points: it shows one short toast on the captured activity and
 * completes at once.
 */
public final class ShowToastCoroutine extends SuspendLambda implements Function2 {
    public final PushNotiSideBySideActivity $activity;

    public ShowToastCoroutine(PushNotiSideBySideActivity pushNotiSideBySideActivity, Continuation2 continuation2) {
        super(2, continuation2);
        this.$activity = pushNotiSideBySideActivity;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new ShowToastCoroutine(this.$activity, continuation2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShowToastCoroutine) create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        HiltContextChecker.throwOnFailure(result);
        // Toast duration 0 is Toast.LENGTH_SHORT. The activity doubles as the Context, so it must
        // still be alive when this runs.
        Toast.makeText(this.$activity, this.$activity.getString(2131951789), 0).show();
        return Unit.INSTANCE;
    }
}
