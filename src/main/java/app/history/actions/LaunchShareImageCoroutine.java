/*
 * Coroutine body that asks the history fragment to check permissions and then run the image
 * download, save and share action for the held URL. It never suspends, and any Exception thrown by
 * that call is logged through Timber and dropped, so the coroutine still completes with Unit.
 */
package app.history.actions;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import dev.ai.generator.art.ui.history.HistoryFragment;

import kotlin.jvm.functions.Function2;

import timber.log.Timber;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LaunchShareImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HistoryFragment fragment;
    /**
     * Address of the image, passed unchanged to the action, which opens it with java.net.URL.
     */
    public final String url;

    public LaunchShareImageCoroutine(HistoryFragment historyFragment, String str, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = historyFragment;
        this.url = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new LaunchShareImageCoroutine(this.fragment, this.url, continuation2);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        LaunchShareImageCoroutine launchShareImageCoroutine = (LaunchShareImageCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        launchShareImageCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            HistoryFragment historyFragment = this.fragment;
            // Case 2 of MediaSaveShareAction selects image saving plus sharing; if
            // checkPermissionsThen runs the action before returning, its rethrown I/O failures are
            // caught below too.
            HistoryFragment.checkPermissionsThen(historyFragment, new MediaSaveShareAction(historyFragment, this.url, 2));
        } catch (Exception e) {
            Timber.Forest appLogger = Timber.Forest;
            appLogger.e(e);
        }
        return Unit.INSTANCE;
    }
}
