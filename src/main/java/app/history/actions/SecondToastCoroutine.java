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
 * Same pattern as the first toast coroutine, with a different message resource.
 */
public final class SecondToastCoroutine extends SuspendingTask implements BinaryFunction {
    public final HistoryFragment fragment;

    public SecondToastCoroutine(HistoryFragment historyFragment, Continuation2 continuation2) {
        super(2, continuation2);
        this.fragment = historyFragment;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new SecondToastCoroutine(this.fragment, continuation2);
    }

    @Override // functions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a new instance tied to the given continuation.
        SecondToastCoroutine secondToastCoroutine = (SecondToastCoroutine) create((TaskScope) obj, (Continuation2) obj2);
        VoidResult unit = VoidResult.INSTANCE;
        secondToastCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in on resume before showing anything.
        HiltContextChecker.checkResult(obj);
        // Needs an attached fragment and the main thread.
        Toast.makeText(this.fragment.requireContext(), this.fragment.getString(2131952008), 0).show();
        return VoidResult.INSTANCE;
    }
}
