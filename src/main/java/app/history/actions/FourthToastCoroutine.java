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
 * Toast coroutine showing another fixed message resource.
 */
public final class FourthToastCoroutine extends SuspendingTask implements BinaryFunction {
    public final HistoryFragment fragment;

    public FourthToastCoroutine(HistoryFragment historyFragment, Continuation2 continuation2) {
        super(2, continuation2);
        this.fragment = historyFragment;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new FourthToastCoroutine(this.fragment, continuation2);
    }

    @Override // functions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        // Each launch gets its own instance tied to its continuation.
        FourthToastCoroutine fourthToastCoroutine = (FourthToastCoroutine) create((TaskScope) obj, (Continuation2) obj2);
        VoidResult unit = VoidResult.INSTANCE;
        fourthToastCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value holds a failure.
        HiltContextChecker.checkResult(obj);
        // Throws when the fragment is detached; must run on the main thread.
        Toast.makeText(this.fragment.requireContext(), this.fragment.getString(2131952014), 0).show();
        return VoidResult.INSTANCE;
    }
}
