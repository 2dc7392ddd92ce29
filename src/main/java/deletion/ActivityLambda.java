/*
 * Returns one piece of the delete screen's view-model plumbing on demand. Each instance is bound
 * to one activity and to a kind fixed at construction, and invoke hands back the activity's object
 * for that kind.
 */
package deletion;

import dev.ai.generator.art.ui.deleteaccount.DeleteAccountActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The delete screen's viewModels() producers: 1 the factory, 2 the store, 3 the creation extras. */
public final class ActivityLambda extends Lambda implements Function0 {
    public final DeleteAccountActivity activity;
    public final int kind;

    public ActivityLambda(DeleteAccountActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1:
                return activity.getDefaultViewModelProviderFactory();
            case 2:
                return activity.getViewModelStore();
            // Any kind other than 1 or 2 lands here, so kind 3 and every unexpected value get the
            // creation extras.
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
