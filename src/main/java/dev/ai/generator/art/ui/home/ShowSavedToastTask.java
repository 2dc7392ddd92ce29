/*
 * Coroutine body that shows a short toast with the image_saved text from the fragment's resources.
 * It keeps no state beyond the fragment and never suspends, so it finishes in one step.
 */
package dev.ai.generator.art.ui.home;

import dev.ai.generator.art.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.widget.Toast;

public final class ShowSavedToastTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;

    public ShowSavedToastTask(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowSavedToastTask(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance for the given continuation and runs it straight away.
        return ((ShowSavedToastTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, it is rethrown before the toast is shown.
        ResultKt.throwOnFailure(obj);
        // requireContext throws once the fragment is detached, so this must run while it is
        // attached; a duration of 0 is the short toast length.
        Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.image_saved), 0).show();
        return Unit.INSTANCE;
    }
}
