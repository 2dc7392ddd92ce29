package functions;

import core.Invocable;

/**
 * Interface with no members; only its type and Invocable matter.
 */
public interface Marker extends Invocable {
}
