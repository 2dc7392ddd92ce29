package app.coroutines.flow;

import defaults.DefaultValueFactory;
import functions.ValueSupplier;
import internal.LambdaBase;

public final class ViewModelOwnerProvider extends LambdaBase implements ValueSupplier {
    public static final ViewModelOwnerProvider INSTANCE = new ViewModelOwnerProvider(0);

    public ViewModelOwnerProvider(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return DefaultValueFactory.create();
    }
}
