/*
 * A Timber tree that forwards log calls of any priority except VERBOSE and DEBUG to Firebase
 * Crashlytics. For each forwarded call it stores the message under the "message" key through
 * ConfigLambda variant 0. It then records the given throwable, or a new Exception that wraps the
 * message, so every forwarded call becomes a non-fatal report.
 */
package app.gradient;

import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.KeyValueBuilder;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class CrashlyticsLogger extends Timber.Tree {

    public static final LoggerCompanion Companion = new LoggerCompanion();

    @Override
    protected final void log(int priority, String tag, String message, Throwable exception) {
        Intrinsics.checkNotNullParameter(message, "message");

        if (priority == Log.VERBOSE || priority == Log.DEBUG) {
            return;
        }

        // FirebaseApp.getInstance throws if Firebase has not been initialised; a missing
        // Crashlytics component is turned into a NullPointerException below.
        FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }

        new ConfigLambda(message, 0).invoke(new KeyValueBuilder(crashlytics));

        if (exception != null) {
            crashlytics.recordException(exception);
        } else {
            crashlytics.recordException(new Exception(message));
        }
    }
}
