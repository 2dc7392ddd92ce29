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
 * Coroutine that starts the image share (MediaSaveShareAction case 2) once the fragment's
 * permission check passes.
 */
public final class LaunchShareImageCoroutine extends SuspendingTask implements BinaryFunction {
    public final HistoryFragment fragment;
    public final String url;

    public LaunchShareImageCoroutine(HistoryFragment historyFragment, String str, Continuation2 continuation2) {
        super(2, continuation2);
        this.fragment = historyFragment;
        this.url = str;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // Copies the fragment and url into a new instance for the given continuation.
        return new LaunchShareImageCoroutine(this.fragment, this.url, continuation2);
    }

    @Override // functions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        LaunchShareImageCoroutine launchShareImageCoroutine = (LaunchShareImageCoroutine) create((TaskScope) obj, (Continuation2) obj2);
        VoidResult unit = VoidResult.INSTANCE;
        launchShareImageCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        // Rethrows any failure carried in the resumed value.
        HiltContextChecker.checkResult(obj);
        try {
            HistoryFragment historyFragment = this.fragment;
            HistoryFragment.checkPermissionsThen(historyFragment, new MediaSaveShareAction(historyFragment, this.url, 2));
        } catch (Exception e) {
            AppLogger appLogger = AppLogger.INSTANCE;
            appLogger.logError(e);
        }
        return VoidResult.INSTANCE;
    }
}
