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
 * Toast coroutine showing one fixed message resource.
 */
public final class FifthToastCoroutine extends SuspendingTask implements BinaryFunction {
    public final HistoryFragment fragment;

    public FifthToastCoroutine(HistoryFragment historyFragment, Continuation2 continuation2) {
        super(2, continuation2);
        this.fragment = historyFragment;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new FifthToastCoroutine(this.fragment, continuation2);
    }

    @Override // functions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance bound to the given continuation.
        FifthToastCoroutine fifthToastCoroutine = (FifthToastCoroutine) create((TaskScope) obj, (Continuation2) obj2);
        VoidResult unit = VoidResult.INSTANCE;
        fifthToastCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        // A failure carried in the resumed value is rethrown here.
        HiltContextChecker.checkResult(obj);
        // Needs an attached fragment and the main thread.
        Toast.makeText(this.fragment.requireContext(), this.fragment.getString(2131952012), 0).show();
        return VoidResult.INSTANCE;
    }
}
