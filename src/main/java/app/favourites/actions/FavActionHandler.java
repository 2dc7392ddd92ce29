/*
 * Two-argument callback whose kind selects both the host and what the two arguments mean. Kinds 0
 * to 2 take an action string and an image string: "fav" stores the image as a favourite through
 * the host's view model, "remove-fav" passes the string to a second view-model method, and any
 * other action does nothing. The default kind serves as a fold step over a coroutine context: it
 * counts elements that are the same objects as in the collector's own context, and throws when the
 * Job element is not reached from the collector's job through scope coroutines. Kinds 0 to 2
 * return Unit and the default returns an Integer.
 */
package app.favourites.actions;

import androidx.lifecycle.ViewModelKt;

import dev.ai.generator.art.ui.favourites.FavouritesActivity;
import dev.ai.generator.art.ui.history.HistoryFragment;
import dev.ai.generator.art.ui.home.HomeFragment;

import database.FavouritesEntity;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;


/**
 * Host type depends on kind: 0 FavouritesActivity, 1 HistoryFragment, 2 HomeFragment, otherwise an
 * SafeCollector context.
 */
public final class FavActionHandler extends Lambda implements Function2 {
    public final int kind;
    public final Object host;

    public FavActionHandler(Object obj, int i) {
        // Arity 2 is passed to the Lambda base to match Function2.
        super(2);
        this.kind = i;
        this.host = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Job found = null;
        Object hostObject = this.host;
        switch (this.kind) {
            case 0:
                String action = (String) obj;
                String base64ImageString = (String) obj2;
                // A null action or image string throws here, before the host is cast.
                Intrinsics.checkNotNullParameter(action, "action");
                Intrinsics.checkNotNullParameter(base64ImageString, "base64ImageString");
                FavouritesActivity favouritesActivity = (FavouritesActivity) hostObject;
                if (action.equals("fav")) {
                    FavouritesViewModel viewModel = favouritesActivity.getViewModel();
                    // The insert runs on the IO dispatcher in the view model's scope, so it leaves
                    // the caller's thread and is cancelled when the view model is cleared; the
                    // entity gets the image string and null for its second field.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InsertFavouriteSuspend(viewModel, new FavouritesEntity(base64ImageString, null), null));
                } else if (action.equals("remove-fav")) {
                    // Unlike "fav", removal is a direct view-model call with no coroutine launched
                    // here.
                    favouritesActivity.getViewModel().removeFavourite(base64ImageString);
                }
                return unit;
            case 1:
                String action2 = (String) obj;
                String base64ImageString2 = (String) obj2;
                Intrinsics.checkNotNullParameter(action2, "action");
                Intrinsics.checkNotNullParameter(base64ImageString2, "base64ImageString");
                HistoryFragment historyFragment = (HistoryFragment) hostObject;
                if (action2.equals("fav")) {
                    // History and home hosts send "fav" to handleAction with a new entity and
                    // "remove-fav" to loadUrl with the raw string; matching is case sensitive, so
                    // "Fav" falls through and does nothing.
                    historyFragment.getViewModel().handleAction(new FavouritesEntity(base64ImageString2, null));
                } else if (action2.equals("remove-fav")) {
                    historyFragment.getViewModel().loadUrl(base64ImageString2);
                }
                return unit;
            case 2:
                String action3 = (String) obj;
                String base64ImageString3 = (String) obj2;
                Intrinsics.checkNotNullParameter(action3, "action");
                Intrinsics.checkNotNullParameter(base64ImageString3, "base64ImageString");
                HomeFragment homeFragment = (HomeFragment) hostObject;
                if (action3.equals("fav")) {
                    homeFragment.getViewModel().handleAction(new FavouritesEntity(base64ImageString3, null));
                } else if (action3.equals("remove-fav")) {
                    homeFragment.getViewModel().loadUrl(base64ImageString3);
                }
                return unit;
            default:
                // Verifies that a flow emission happens in the collector's own coroutine
                int intValue = ((Number) obj).intValue();
                // obj is the count carried between steps and obj2 is the current element of the
                // emitting context.
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element collectElement = ((SafeCollector) hostObject).collectContext.get(key);
                if (key != Job.Key) {
                    // Elements are compared by identity. Example: a count of 2 and the same
                    // dispatcher object in both contexts gives 3; a different object gives
                    // Integer.MIN_VALUE, far below any real count.
                    return element != collectElement ? Integer.MIN_VALUE : Integer.valueOf(intValue + 1);
                }
                Job expectedParent = (Job) collectElement;
                Job current = (Job) element;
                // The walk climbs through ScopeCoroutine scope coroutines, whose parents are read via
                // their parent handle, until it reaches a non-scope job or the expected parent.
                while (current != null) {
                    // The walk stops at the first job that is either the expected one or not a
                    // ScopeCoroutine, and found keeps that job.
                    if (current == expectedParent || !(current instanceof ScopeCoroutine)) {
                        found = current;
                        break;
                    }
                    ChildHandle parentHandle = ((JobSupport) current).getParentHandle$kotlinx_coroutines_core();
                    // A job without a parent handle sets current to null, which ends the loop with
                    // found still null.
                    current = parentHandle != null ? parentHandle.getParent() : null;
                }
                if (found == expectedParent) {
                    // Example: a count of 1 and a Job whose walk reaches the collector's job gives
                    // 2; when neither context has a Job, both are null and the count is returned
                    // unchanged.
                    return expectedParent != null ? Integer.valueOf(intValue + 1) : Integer.valueOf(intValue);
                }
                // Reached when the walk stops at a different job, for example one launched inside
                // the flow body; the message names both jobs.
                throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + found + ", expected child of " + expectedParent + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
        }
    }
}
