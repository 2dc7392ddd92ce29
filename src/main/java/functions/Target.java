package functions;

import kotlin.Function;

/**
 * Interface with no members; only its type and Function matter.
 */
public interface Target extends Function {
}
