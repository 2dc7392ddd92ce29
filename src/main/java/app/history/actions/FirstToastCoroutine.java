package app.history.actions;

import android.widget.Toast;

import base.VoidResult;

import checks.HiltContextChecker;

import continuation.Continuation2;

import dev.ai.generator.art.ui.history.HistoryFragment;

import functions.BinaryFunction;

import scopes.TaskScope;

import suspension.SuspendState;

import tasks.SuspendingTask;

/**
 * Coroutine body that shows a short toast from the fragment's resources and completes at once.
 */
public final class FirstToastCoroutine extends SuspendingTask implements BinaryFunction {
    public final HistoryFragment fragment;

    public FirstToastCoroutine(HistoryFragment historyFragment, Continuation2 continuation2) {
        super(2, continuation2);
        this.fragment = historyFragment;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new FirstToastCoroutine(this.fragment, continuation2);
    }

    @Override // functions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        // Makes a fresh copy bound to the given continuation, so one instance can be launched more
        // than once.
        FirstToastCoroutine firstToastCoroutine = (FirstToastCoroutine) create((TaskScope) obj, (Continuation2) obj2);
        VoidResult unit = VoidResult.INSTANCE;
        firstToastCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any UI work.
        HiltContextChecker.checkResult(obj);
        // Must run on the main thread with the fragment attached; requireContext throws otherwise.
        Toast.makeText(this.fragment.requireContext(), this.fragment.getString(2131951789), 0).show();
        return VoidResult.INSTANCE;
    }
}
