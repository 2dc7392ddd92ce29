/*
 * Coroutine body that shows a short "Image failed to save" toast over the given activity; create
 * makes a fresh instance for each run, and invoke starts that copy with Unit while ignoring the
 * scope.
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

public final class SaveFailedToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FavouritesActivity $activity;

    public SaveFailedToast(FavouritesActivity favouritesActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = favouritesActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveFailedToast(this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The body has no suspension points, so invoke runs it to the end and returns Unit.
        return ((SaveFailedToast) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before any toast appears.
        ResultKt.throwOnFailure(obj);
        FavouritesActivity favouritesActivity = this.$activity;
        Intrinsics.checkNotNullParameter(favouritesActivity, "<this>");
        // Duration 0 is Toast.LENGTH_SHORT; Toast needs a thread with a Looper, so the coroutine
        // must run on one such as the main thread.
        Toast.makeText(favouritesActivity, "Image failed to save", 0).show();
        return Unit.INSTANCE;
    }
}
