package app.favourites.actions;

import android.widget.Toast;

import dev.ai.generator.art.ui.favourites.FavouritesActivity;

/**
 * Coroutine body that shows a short confirmation toast after a save; it has no outcome other than
 * the toast.
 */
public final class SaveSuccessToast extends W5.i_2 implements d6.p_2 {
    public final FavouritesActivity $activity;

    public SaveSuccessToast(FavouritesActivity favouritesActivity, U5.f_2 continuation) {
        super(2, continuation);
        this.$activity = favouritesActivity;
    }

    @Override
    public final U5.f_2 create(Object obj, U5.f_2 continuation) {
        return new SaveSuccessToast(this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Builds a fresh instance for each invocation so the continuation state is never shared.
        return ((SaveSuccessToast) create(coroutineScope, (U5.f_2) continuation)).invokeSuspend(Q5.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        P1.i_2.O(obj);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.$activity, "Image saved successfully", 0).show();
        return Q5.x_2.a;
    }
}
