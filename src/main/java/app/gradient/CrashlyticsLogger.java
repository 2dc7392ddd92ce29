package app.gradient;

import android.util.Log;

public final class CrashlyticsLogger extends Y6.b_2 {

    public static final LoggerCompanion Companion = new LoggerCompanion();

    @Override
    public final void g(int priority, String message, Exception exception) {
        e6.i_2.f(message, "message");

        if (priority == Log.VERBOSE || priority == Log.DEBUG) {
            return;
        }

        H3.d_2 crashlytics = (H3.d_2) u3.f_2.d().b(H3.d_2.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }

        new ConfigLambda(message, 0).invoke(new U3.b_2(crashlytics));

        if (exception != null) {
            crashlytics.a(exception);
        } else {
            crashlytics.a(new Exception(message));
        }
    }
}
