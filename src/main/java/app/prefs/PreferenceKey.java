/*
 * Wraps a preference name for use as a map key. Equality, hash code and toString all come from the
 * name alone, so a new key built with the same name reaches the same map entry.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceKey {
    public final String name;

    public PreferenceKey(String name) {
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        boolean isEqual;
        if (other instanceof PreferenceKey) {
            isEqual = Intrinsics.areEqual(this.name, ((PreferenceKey) other).name);
        } else {
            isEqual = false;
        }

        return isEqual;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    public final String toString() {
        return this.name;
    }
}
