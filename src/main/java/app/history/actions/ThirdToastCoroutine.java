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
 * Toast coroutine like the others, with its own message resource.
 */
public final class ThirdToastCoroutine extends SuspendingTask implements BinaryFunction {
    public final HistoryFragment fragment;

    public ThirdToastCoroutine(HistoryFragment historyFragment, Continuation2 continuation2) {
        super(2, continuation2);
        this.fragment = historyFragment;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new ThirdToastCoroutine(this.fragment, continuation2);
    }

    @Override // functions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per launch, bound to the given continuation.
        ThirdToastCoroutine thirdToastCoroutine = (ThirdToastCoroutine) create((TaskScope) obj, (Continuation2) obj2);
        VoidResult unit = VoidResult.INSTANCE;
        thirdToastCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        // Rethrows any failure in the resumed value.
        HiltContextChecker.checkResult(obj);
        // Needs an attached fragment and must run on the main thread.
        Toast.makeText(this.fragment.requireContext(), this.fragment.getString(2131952013), 0).show();
        return VoidResult.INSTANCE;
    }
}
