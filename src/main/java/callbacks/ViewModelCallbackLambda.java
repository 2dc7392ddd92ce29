package callbacks;

import android.content.Intent;

import androidx.lifecycle.Observer;

import dev.ai.generator.art.ui.splash.SplashActivity;

import events.LoadingEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The splash's navigation observer: once the backend login has answered (either way), it opens the next
 * screen, the language choice until a language is set and the main screen after that, and closes the splash.
 */
public final class ViewModelCallbackLambda extends Lambda implements Function1, Observer {
    public final SplashActivity activity;
    public final int kind;

    public ViewModelCallbackLambda(SplashActivity activity, int kind) {
        // Arity 1 matches Function1: one event in, Unit out.
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object event) {
        // A loading event means the login has not answered yet, so the splash stays.
        if (event instanceof LoadingEvent) {
            return Unit.INSTANCE;
        }
        boolean languageSet = activity.getViewModel().appPreferences.sharedPreferences.getBoolean("LANGUAGE_SET", false);
        // The screens are named as strings, so renaming either activity breaks this without a
        // compile error.
        String screen = languageSet ? "dev.ai.generator.art.ui.main.MainActivity" : "dev.ai.generator.art.ui.languageset.SetLanguageActivity";
        activity.startActivity(new Intent().setClassName(activity, screen));
        // Finishing removes the splash, so Back does not return to it.
        activity.finish();
        return Unit.INSTANCE;
    }

    @Override
    public final void onChanged(Object event) {
        // The LiveData path and the Function1 path share the same handling.
        invoke(event);
    }
}
