package lambdas;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The settings fragments' viewModels() factory producer (kinds 2 and 3): the owner's default
 * factory, or the fragment's when the owner has none.
 */
public final class ViewModelFactoryLambda extends Lambda implements Function0 {
    public final int kind;
    public final Fragment fragment;
    public final Lazy owner;

    public ViewModelFactoryLambda(int kind, Fragment fragment, Lazy owner) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.owner = owner;
    }

    /**
     * The owner is resolved only here, when the factory is first needed. kind is not read.
     */
    @Override
    public final Object invoke() {
        Object value = owner.getValue();
        if (value instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) value).getDefaultViewModelProviderFactory();
        }
        // An owner without a default factory, such as a bare ViewModelStoreOwner, falls back to
        // the fragment's own factory.
        return fragment.getDefaultViewModelProviderFactory();
    }
}
