package app.history.actions;

import base.VoidResult;

import functions.UnaryFunction;

import runtime.LambdaBase;
import runtime.NullChecks;

/**
 * Callback that only checks that the string is not null; the image data itself is not used.
 */
public final class Base64ImageConsumer extends LambdaBase implements UnaryFunction {
    public static final Base64ImageConsumer INSTANCE = new Base64ImageConsumer(1);

    public Base64ImageConsumer(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        String base64ImageString = (String) obj;
        // A null argument throws here rather than being ignored.
        NullChecks.checkParameterNotNull(base64ImageString, "base64ImageString");
        VoidResult unit = VoidResult.INSTANCE;
        return unit;
    }
}
