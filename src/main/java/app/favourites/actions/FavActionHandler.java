package app.favourites.actions;

import androidx.lifecycle.d0_2;

import dev.ai.generator.art.ui.favourites.FavouritesActivity;
import dev.ai.generator.art.ui.history.HistoryFragment;
import dev.ai.generator.art.ui.home.HomeFragment;

import model.HistoryItem;

import o6.C_2;
import o6.K_2;
import o6.e0_2;
import o6.o0_2;

/**
 * Host type depends on kind: 0 FavouritesActivity, 1 HistoryFragment, 2 HomeFragment, otherwise an
 * s6.o_2 collector context.
 */
public final class FavActionHandler extends e6.j implements d6.p_2 {
    public final int kind;
    public final Object host;

    public FavActionHandler(Object obj, int i) {
        super(2);
        this.kind = i;
        this.host = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Q5.x_2 unit = Q5.x_2.a;
        e0_2 found = null;
        Object hostObject = this.host;
        switch (this.kind) {
            case 0:
                String action = (String) obj;
                String base64ImageString = (String) obj2;
                e6.i_2.f(action, "action");
                e6.i_2.f(base64ImageString, "base64ImageString");
                FavouritesActivity favouritesActivity = (FavouritesActivity) hostObject;
                // Unknown actions are ignored silently; only "fav" and "remove-fav" have an
                // effect.
                if (action.equals("fav")) {
                    FavouritesViewModel viewModel = favouritesActivity.getViewModel();
                    // The activity inserts through its own coroutine on the view model scope,
                    // while the fragments call addFavourite directly.
                    C_2.s(d0_2.i(viewModel), K_2.b, new InsertFavouriteSuspend(viewModel, new HistoryItem(base64ImageString, null), null), 2);
                } else if (action.equals("remove-fav")) {
                    favouritesActivity.getViewModel().removeFavourite(base64ImageString);
                }
                return unit;
            case 1:
                String action2 = (String) obj;
                String base64ImageString2 = (String) obj2;
                e6.i_2.f(action2, "action");
                e6.i_2.f(base64ImageString2, "base64ImageString");
                HistoryFragment historyFragment = (HistoryFragment) hostObject;
                if (action2.equals("fav")) {
                    historyFragment.getViewModel().addFavourite(new HistoryItem(base64ImageString2, null));
                } else if (action2.equals("remove-fav")) {
                    historyFragment.getViewModel().removeFavourite(base64ImageString2);
                }
                return unit;
            case 2:
                String action3 = (String) obj;
                String base64ImageString3 = (String) obj2;
                e6.i_2.f(action3, "action");
                e6.i_2.f(base64ImageString3, "base64ImageString");
                HomeFragment homeFragment = (HomeFragment) hostObject;
                if (action3.equals("fav")) {
                    homeFragment.getViewModel().addFavourite(new HistoryItem(base64ImageString3, null));
                } else if (action3.equals("remove-fav")) {
                    homeFragment.getViewModel().removeFavourite(base64ImageString3);
                }
                return unit;
            default:
                // Verifies that a flow emission happens in the collector's own coroutine
                int intValue = ((Number) obj).intValue();
                U5.i_2 element = (U5.i_2) obj2;
                U5.j key = element.getKey();
                U5.i_2 collectElement = ((s6.o_2) hostObject).b.i(key);
                // Elements other than the Job key must be the very same instance in both contexts.
                if (key != o6.z_2.b) {
                    return element != collectElement ? Integer.MIN_VALUE : Integer.valueOf(intValue + 1);
                }
                e0_2 expectedParent = (e0_2) collectElement;
                e0_2 current = (e0_2) element;
                // The walk climbs through t6.s_2 scope coroutines, whose parents are read via
                // o0_2.b, until it reaches a non-scope job or the expected parent.
                while (current != null) {
                    if (current == expectedParent || !(current instanceof t6.s_2)) {
                        found = current;
                        break;
                    }
                    o6.o_2 parentHandle = (o6.o_2) o0_2.b.get((o0_2) current);
                    current = parentHandle != null ? parentHandle.getParent() : null;
                }
                if (found == expectedParent) {
                    // A null Job in both contexts matches but adds nothing to the count.
                    return expectedParent != null ? Integer.valueOf(intValue + 1) : Integer.valueOf(intValue);
                }
                throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + found + ", expected child of " + expectedParent + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
        }
    }
}
