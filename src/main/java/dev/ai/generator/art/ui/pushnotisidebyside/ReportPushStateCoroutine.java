/*
 * Coroutine body that asks the activity to run its permission check with a media-save callback
 * built from the stored URL and selector 3. Each launch goes through create, which copies the
 * captured activity and URL onto the new continuation, and then invokeSuspend, which finishes in
 * one step without suspending. Exceptions from the permission call are logged through Timber and
 * not rethrown.
 */
package dev.ai.generator.art.ui.pushnotisidebyside;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import timber.log.Timber;

public final class ReportPushStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PushNotiSideBySideActivity $activity;
    public final String $url;

    public ReportPushStateCoroutine(PushNotiSideBySideActivity activity, String url, Continuation continuation) {
        super(2, continuation);
        this.$activity = activity;
        this.$url = url;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReportPushStateCoroutine(this.$activity, this.$url, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh copy bound to the caller's continuation and starts it with Unit, so one
        // instance can be launched repeatedly.
        return ((ReportPushStateCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result the coroutine was resumed with before any work runs.
        ResultKt.throwOnFailure(result);
        try {
            // Selector 3 is the only difference from ReportPushStateAltCoroutine, which passes 4.
            this.$activity.ensurePermissions(this.$activity, new MediaSaveLambda(this.$activity, this.$url, 3));
        } catch (Exception e) {
            Timber.Forest.e(e);
        }
        return Unit.INSTANCE;
    }
}
