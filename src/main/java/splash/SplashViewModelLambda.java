/*
 * Returns one of the activity's view-model plumbing objects, chosen by the kind fixed at
 * construction, and reads it from the activity again on every call.
 */
package splash;

import dev.ai.generator.art.ui.splash.SplashActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The splash's view-model producers: kind 0 the factory, 1 the store, 2 the creation extras. */
public final class SplashViewModelLambda extends Lambda implements Function0 {
    public final SplashActivity activity;
    public final int kind;

    public SplashViewModelLambda(SplashActivity activity, int kind) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            // Any kind other than 0 or 1 lands here, so kind 2 and any unexpected value both yield
            // the creation extras.
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
