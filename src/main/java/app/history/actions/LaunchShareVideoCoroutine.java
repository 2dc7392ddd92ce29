/*
 * Coroutine body that runs the video download, save and share action for the held URL behind the
 * history fragment's permission check. It completes in one step; an Exception from the call is
 * written to the Timber error log instead of failing the coroutine, while Errors still propagate.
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

public final class LaunchShareVideoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HistoryFragment fragment;
    /**
     * Video address handed to the action, which streams it via java.net.URL.
     */
    public final String url;

    public LaunchShareVideoCoroutine(HistoryFragment historyFragment, String str, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = historyFragment;
        this.url = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new LaunchShareVideoCoroutine(this.fragment, this.url, continuation2);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        LaunchShareVideoCoroutine launchShareVideoCoroutine = (LaunchShareVideoCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        launchShareVideoCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            HistoryFragment historyFragment = this.fragment;
            // Case 3 selects the video variant; failures thrown inside the call, including ones
            // from the action if it runs immediately, end in the catch below.
            HistoryFragment.checkPermissionsThen(historyFragment, new MediaSaveShareAction(historyFragment, this.url, 3));
        } catch (Exception e) {
            Timber.Forest.e(e);
        }
        return Unit.INSTANCE;
    }
}
