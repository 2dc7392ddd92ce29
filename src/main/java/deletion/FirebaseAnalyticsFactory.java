/*
 * A stateless producer whose invoke asks Firebase's Kotlin extension for the Analytics instance
 * each time it is called.
 */
package deletion;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The delete screen's lazy Firebase Analytics instance. */
public final class FirebaseAnalyticsFactory extends Lambda implements Function0 {
    /**
     * One shared instance is enough because the lambda holds no state.
     */
    public static final FirebaseAnalyticsFactory INSTANCE = new FirebaseAnalyticsFactory();

    public FirebaseAnalyticsFactory() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }

    @Override
    public final Object invoke() {
        return AnalyticsKt.getAnalytics(Firebase.INSTANCE);
    }
}
