package functions;

import core.Invocable;

/**
 * Interface with no members; only its type and Invocable matter.
 */
public interface Target extends Invocable {
}
