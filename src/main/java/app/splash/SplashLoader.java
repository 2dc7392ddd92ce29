/*
 * Coroutine body that starts the splash request: it loads the view model's splashUrl with Ion,
 * parses the reply as JSON and hands it to SplashResultCallback together with every shared ref it
 * holds. Nothing in invokeSuspend suspends; it only starts the request and returns Unit at once,
 * and the callback fills the refs later on Ion's completion. Because the refs are passed along as
 * the same objects, the caller reads the callback's results through them.
 */
package app.splash;

import dev.ai.generator.art.R;

import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import dev.ai.generator.art.ui.main.MainActivity;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class SplashLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final ObjectRef button;
    public final ObjectRef fragment;
    public final ObjectRef image;
    public final ObjectRef message;
    public final BooleanRef showSplash;
    public final ObjectRef state;
    public final ObjectRef type;
    public final ObjectRef unlimited;
    public final ObjectRef url;

    public SplashLoader(MainActivity mainActivity, ObjectRef message, ObjectRef image, ObjectRef button, ObjectRef state, ObjectRef type, ObjectRef url, ObjectRef fragment, ObjectRef unlimited, BooleanRef showSplash, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.message = message;
        this.image = image;
        this.button = button;
        this.state = state;
        this.type = type;
        this.url = url;
        this.fragment = fragment;
        this.unlimited = unlimited;
        this.showSplash = showSplash;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ObjectRef unlimited = this.unlimited;
        BooleanRef showSplash = this.showSplash;
        return new SplashLoader(this.activity, this.message, this.image, this.button, this.state, this.type, this.url, this.fragment, unlimited, showSplash, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SplashLoader splashLoader = (SplashLoader) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        splashLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MainActivity mainActivity = this.activity;
        try {
            // If building the request throws, the catch below only logs it: no callback is
            // registered, the refs stay as they were and no splash is shown.
            Builders.Any.B request = Ion.with(mainActivity.getApplicationContext())
                    .load(mainActivity.getViewModel().splashUrl);
            // Ion takes the timeout in milliseconds, so this allows 60 seconds.
            request.setTimeout(60000);
            String string = mainActivity.getString(R.string.splash_header_value);
            // With no resource string, the "bolton" header is removed.
            if (string == null) {
                request.setHeader("bolton", (String) null);
            } else {
                request.setHeader("bolton", string);
            }
            // The callback gets the same ten refs this loader holds, which is how the parsed
            // splash reaches the caller and the click listener.
            request.asJsonObject().setCallback(new SplashResultCallback(this.activity, this.message, this.image, this.button, this.state, this.type, this.url, this.fragment, this.unlimited, this.showSplash));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
