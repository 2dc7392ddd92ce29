package app.splash;

import app.loader.CallbackDispatcher;
import app.loader.LoaderCache;

import config.ConfigMap;

import core.UnitValue;

import coroutines.Resumable;
import coroutines.SuspendBlock;

import dev.ai.generator.art.ui.main.MainActivity;

import functions.BinaryFunction;

import java.util.Locale;

import runtime.BooleanRef;
import runtime.ObjectRef;

import support.ConfigBuilder;

/**
 * Coroutine body that requests the splash JSON and hands the result to SplashResultCallback. The
 * same ref holders are passed along so that the callback and the click listener share their state.
 */
public final class SplashLoader extends SuspendBlock implements BinaryFunction {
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

    public SplashLoader(MainActivity mainActivity, ObjectRef message, ObjectRef image, ObjectRef button, ObjectRef state, ObjectRef type, ObjectRef url, ObjectRef fragment, ObjectRef unlimited, BooleanRef showSplash, Resumable continuation) {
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
    public final Resumable create(Object value, Resumable continuation) {
        ObjectRef unlimited = this.unlimited;
        BooleanRef showSplash = this.showSplash;
        // Builds a fresh instance with the new continuation but the same holders, so state is
        // still shared.
        return new SplashLoader(this.activity, this.message, this.image, this.button, this.state, this.type, this.url, this.fragment, unlimited, showSplash, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SplashLoader splashLoader = (SplashLoader) create(scope, (Resumable) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        // The work only starts the request and registers the callback, so it returns Unit right
        // away.
        splashLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MainActivity mainActivity = this.activity;
        try {
            CallbackDispatcher request = LoaderCache.forContext(mainActivity.getApplicationContext());
            request.load(mainActivity.getViewModel().splashUrl);
            // The timeout is in milliseconds: 60000 is 60 seconds.
            request.timeout = 60000;
            String string = mainActivity.getString(2131951683);
            // With no resource string, the "bolton" header is removed; the key is lowercased to
            // match how the map stores names.
            if (string == null) {
                ConfigBuilder headers = request.headers();
                String key = "bolton".toLowerCase(Locale.US);
                ((ConfigMap) headers.entries).remove(key);
            } else {
                request.headers().put("bolton", string);
            }
            // The callback runs when the response arrives; exceptions raised before that point are
            // only logged.
            request.asJsonObject().setCallback(new SplashResultCallback(this.activity, this.message, this.image, this.button, this.state, this.type, this.url, this.fragment, this.unlimited, this.showSplash));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return UnitValue.INSTANCE;
    }
}
