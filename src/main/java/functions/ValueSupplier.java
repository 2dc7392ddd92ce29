/*
 * Kotlin function-typed interface whose one method returns a value.
 */
package functions;

import kotlin.Function;

public interface ValueSupplier extends Function {
    Object get();
}
