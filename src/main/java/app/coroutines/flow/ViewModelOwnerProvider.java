/*
 * A shared Function0 that returns the Firebase Analytics instance each time it is invoked.
 */
package app.coroutines.flow;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProvider extends Lambda implements Function0 {
    /**
     * One instance serves all callers and holds no state.
     */
    public static final ViewModelOwnerProvider INSTANCE = new ViewModelOwnerProvider(0);

    public ViewModelOwnerProvider(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return AnalyticsKt.getAnalytics(Firebase.INSTANCE);
    }
}
