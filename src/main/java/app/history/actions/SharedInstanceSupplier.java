package app.history.actions;

import defaults.DefaultValueFactory;

import functions.ValueSupplier;

import runtime.LambdaBase;

/**
 * Zero-argument supplier that asks DefaultValueFactory for a value on every call; INSTANCE is
 * shared, so no state may be added here.
 */
public final class SharedInstanceSupplier extends LambdaBase implements ValueSupplier {
    public static final SharedInstanceSupplier INSTANCE = new SharedInstanceSupplier(0);

    public SharedInstanceSupplier(int arity) {
        super(arity);
    }

    @Override
    public final Object getValue() {
        return DefaultValueFactory.create();
    }
}
