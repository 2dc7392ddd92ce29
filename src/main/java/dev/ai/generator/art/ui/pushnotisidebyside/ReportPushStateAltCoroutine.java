package dev.ai.generator.art.ui.pushnotisidebyside;

import stdlib.Unit;

import continuation.Continuation2;

import coroutinebase.SuspendLambda;

import coroutinestate.CoroutineSingletons;

import functions.Function2;

import scopes.CoroutineScope;

import checks.HiltContextChecker;

import logging.AppLogger;

/**
 * Twin of ReportPushStateCoroutine that passes mode 4 to MediaSaveLambda; failures are logged,
 * never rethrown.
 */
public final class ReportPushStateAltCoroutine extends SuspendLambda implements Function2 {
    public final PushNotiSideBySideActivity $activity;
    public final String $url;

    public ReportPushStateAltCoroutine(PushNotiSideBySideActivity activity, String url, Continuation2 continuation) {
        super(2, continuation);
        this.$activity = activity;
        this.$url = url;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ReportPushStateAltCoroutine(this.$activity, this.$url, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ReportPushStateAltCoroutine) create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        HiltContextChecker.throwOnFailure(result);
        try {
            // Exceptions from ensurePermissions or the lambda are caught below, so a failure never
            // cancels the caller's scope.
            PushNotiSideBySideActivity.ensurePermissions(this.$activity, new MediaSaveLambda(this.$activity, this.$url, 4));
        } catch (Exception e) {
            AppLogger.INSTANCE.log(e);
        }
        return Unit.INSTANCE;
    }
}
