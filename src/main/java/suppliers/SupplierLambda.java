package suppliers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The settings fragments' viewModels() owner producers: kinds 6 and 8 give the fragment itself,
 * kinds 7 and 9 ask the wrapped producer for the owner.
 */
public final class SupplierLambda extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;

    public SupplierLambda(Object owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 7:
            case 9:
                // Kinds 7 and 9 need owner to be a Function0, or the cast throws
                // ClassCastException.
                return ((Function0) owner).invoke();
            default:
                // Every other kind returns owner as it was given.
                return owner;
        }
    }
}
