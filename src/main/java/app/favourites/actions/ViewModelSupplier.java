/*
 * Supplies one value from a FavouritesActivity per invoke, chosen by kind. Kind 0 refreshes the
 * view model and sets the recycler view up again. Kind 1 returns the default view-model factory,
 * kind 2 the view-model store, and every other kind the default creation extras.
 */
package app.favourites.actions;

import dev.ai.generator.art.ui.favourites.FavouritesActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelSupplier extends Lambda implements Function0 {

    // Selects which value the supplier produces.
    public final int kind;
    public final FavouritesActivity activity;

    public ViewModelSupplier(FavouritesActivity favouritesActivity, int i) {
        // The arity passed to Lambda is 0, matching Function0's no-argument invoke.
        super(0);
        this.kind = i;
        this.activity = favouritesActivity;
    }

    @Override
    public final Object invoke() {
        final FavouritesActivity favouritesActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = FavouritesActivity.DEFAULT_VALUE;
                favouritesActivity.getViewModel().refresh();
                favouritesActivity.setupRecyclerView();
                // Returns Unit.INSTANCE because only the side effects matter.
                return Unit.INSTANCE;
            case 1:
                return favouritesActivity.getDefaultViewModelProviderFactory();
            case 2:
                return favouritesActivity.getViewModelStore();
            default:
                return favouritesActivity.getDefaultViewModelCreationExtras();
        }
    }
}
