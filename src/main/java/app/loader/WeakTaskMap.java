/*
 * Weak-keyed hash map that LoadTask uses as a per-context set of tasks.
 */
package app.loader;

import java.util.WeakHashMap;

public final class WeakTaskMap extends WeakHashMap {
}
