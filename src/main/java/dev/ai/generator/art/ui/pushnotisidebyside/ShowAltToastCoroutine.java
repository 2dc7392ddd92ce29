/*
 * Coroutine body that shows a short toast with the video_saved text over the captured activity.
 * For each launch, create copies the activity onto the new continuation and invoke starts that
 * copy with Unit. invokeSuspend completes in one step without suspending.
 */
package dev.ai.generator.art.ui.pushnotisidebyside;

import dev.ai.generator.art.R;

import kotlin.Unit;

import android.widget.Toast;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class ShowAltToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PushNotiSideBySideActivity $activity;

    public ShowAltToastCoroutine(PushNotiSideBySideActivity pushNotiSideBySideActivity, Continuation continuation2) {
        super(2, continuation2);
        this.$activity = pushNotiSideBySideActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ShowAltToastCoroutine(this.$activity, continuation2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShowAltToastCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result the coroutine was resumed with, so no toast appears in that
        // case.
        ResultKt.throwOnFailure(result);
        // Duration 0 is Toast.LENGTH_SHORT, and the activity serves both as the toast context and
        // as the source of the localized string.
        Toast.makeText(this.$activity, this.$activity.getString(R.string.video_saved), 0).show();
        return Unit.INSTANCE;
    }
}
