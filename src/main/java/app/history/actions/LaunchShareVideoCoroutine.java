package app.history.actions;

import base.VoidResult;

import checks.HiltContextChecker;

import continuation.Continuation2;

import dev.ai.generator.art.ui.history.HistoryFragment;

import functions.BinaryFunction;

import logging.AppLogger;

import scopes.TaskScope;

import suspension.SuspendState;

import tasks.SuspendingTask;

/**
 * Coroutine that starts the video share (MediaSaveShareAction case 3) after the permission check.
 */
public final class LaunchShareVideoCoroutine extends SuspendingTask implements BinaryFunction {
    public final HistoryFragment fragment;
    public final String url;

    public LaunchShareVideoCoroutine(HistoryFragment historyFragment, String str, Continuation2 continuation2) {
        super(2, continuation2);
        this.fragment = historyFragment;
        this.url = str;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // The new instance keeps the same fragment and url.
        return new LaunchShareVideoCoroutine(this.fragment, this.url, continuation2);
    }

    @Override // functions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        LaunchShareVideoCoroutine launchShareVideoCoroutine = (LaunchShareVideoCoroutine) create((TaskScope) obj, (Continuation2) obj2);
        VoidResult unit = VoidResult.INSTANCE;
        launchShareVideoCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resumed value before doing anything else.
        HiltContextChecker.checkResult(obj);
        try {
            HistoryFragment historyFragment = this.fragment;
            HistoryFragment.checkPermissionsThen(historyFragment, new MediaSaveShareAction(historyFragment, this.url, 3));
        } catch (Exception e) {
            AppLogger.INSTANCE.logError(e);
        }
        return VoidResult.INSTANCE;
    }
}
