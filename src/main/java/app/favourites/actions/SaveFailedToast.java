package app.favourites.actions;

import android.widget.Toast;

import dev.ai.generator.art.ui.favourites.FavouritesActivity;

/**
 * Coroutine body that shows a short toast reporting a failed save.
 */
public final class SaveFailedToast extends W5.i_2 implements d6.p_2 {
    public final FavouritesActivity $activity;

    public SaveFailedToast(FavouritesActivity favouritesActivity, U5.f_2 continuation) {
        super(2, continuation);
        this.$activity = favouritesActivity;
    }

    @Override
    public final U5.f_2 create(Object obj, U5.f_2 continuation) {
        return new SaveFailedToast(this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each invocation creates a new instance bound to the given continuation.
        return ((SaveFailedToast) create(coroutineScope, (U5.f_2) continuation)).invokeSuspend(Q5.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        P1.i_2.O(obj);
        FavouritesActivity favouritesActivity = this.$activity;
        // Fails fast with the parameter name if the activity reference is null.
        e6.i_2.f(favouritesActivity, "<this>");
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(favouritesActivity, "Image failed to save", 0).show();
        return Q5.x_2.a;
    }
}
