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
 * Same shape as ShowToastCoroutine, differing only in the string resource shown; it never suspends
 * and finishes in one resume.
 */
public final class ShowAltToastCoroutine extends SuspendLambda implements Function2 {
    public final PushNotiSideBySideActivity $activity;

    public ShowAltToastCoroutine(PushNotiSideBySideActivity pushNotiSideBySideActivity, Continuation2 continuation2) {
        super(2, continuation2);
        this.$activity = pushNotiSideBySideActivity;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new ShowAltToastCoroutine(this.$activity, continuation2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShowAltToastCoroutine) create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        HiltContextChecker.throwOnFailure(result);
        // Duration 0 is Toast.LENGTH_SHORT; the captured activity supplies both the Context and
        // the string lookup.
        Toast.makeText(this.$activity, this.$activity.getString(2131952008), 0).show();
        return Unit.INSTANCE;
    }
}
