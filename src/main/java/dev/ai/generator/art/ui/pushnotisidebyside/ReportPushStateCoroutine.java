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
 * Runs ensurePermissions for the captured url with MediaSaveLambda mode 3; any Exception is logged
 * and swallowed, so the coroutine always completes with Unit.
 */
public final class ReportPushStateCoroutine extends SuspendLambda implements Function2 {
    public final PushNotiSideBySideActivity $activity;
    public final String $url;

    public ReportPushStateCoroutine(PushNotiSideBySideActivity activity, String url, Continuation2 continuation) {
        super(2, continuation);
        this.$activity = activity;
        this.$url = url;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ReportPushStateCoroutine(this.$activity, this.$url, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ReportPushStateCoroutine) create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        HiltContextChecker.throwOnFailure(result);
        try {
            // Mode 3 is the only difference from ReportPushStateAltCoroutine, which passes 4.
            PushNotiSideBySideActivity.ensurePermissions(this.$activity, new MediaSaveLambda(this.$activity, this.$url, 3));
        } catch (Exception e) {
            AppLogger.INSTANCE.log(e);
        }
        return Unit.INSTANCE;
    }
}
