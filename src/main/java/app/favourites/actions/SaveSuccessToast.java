/*
 * Coroutine body that shows a short "Image saved successfully" toast over the activity; each run
 * works on a new instance from create, started by invoke with Unit.
 */
package app.favourites.actions;

import android.widget.Toast;

import dev.ai.generator.art.ui.favourites.FavouritesActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SaveSuccessToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FavouritesActivity $activity;

    public SaveSuccessToast(FavouritesActivity favouritesActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = favouritesActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveSuccessToast(this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is unused; the body runs straight through, with no suspension.
        return ((SaveSuccessToast) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed result instead of showing the toast.
        ResultKt.throwOnFailure(obj);
        // Duration 0 is Toast.LENGTH_SHORT; this needs a Looper thread, such as the main thread.
        Toast.makeText(this.$activity, "Image saved successfully", 0).show();
        return Unit.INSTANCE;
    }
}
