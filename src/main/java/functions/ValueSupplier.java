package functions;

import core.Invocable;

/**
 * Supplier with no arguments; callers get whatever object get returns.
 */
public interface ValueSupplier extends Invocable {
    Object get();
}
