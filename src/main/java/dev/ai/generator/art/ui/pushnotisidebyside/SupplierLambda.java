package dev.ai.generator.art.ui.pushnotisidebyside;

import defaults.DefaultValueFactory;

import functions.ValueSupplier;

import lambdas.LambdaBase;

import remoteconfig.RemoteConfigManager;

/**
 * Supplier chosen by id: 0 yields default values, any other id yields the remote config singleton.
 */
public final class SupplierLambda extends LambdaBase implements ValueSupplier {
    /**
     * The first argument is the arity passed to the base, zero for a supplier taking no arguments.
     */
    public static final SupplierLambda DEFAULT_VALUES = new SupplierLambda(0, 0);
    public static final SupplierLambda REMOTE_CONFIG_SUPPLIER = new SupplierLambda(0, 1);

    public final int id;

    public SupplierLambda(int arity, int id) {
        super(arity);
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                return DefaultValueFactory.create();
            default:
                return RemoteConfigManager.getInstance();
        }
    }

}
