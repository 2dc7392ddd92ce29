/*
 * Holds preference values in a map keyed by PreferenceKey, along with a public frozen flag that
 * makes set throw once it is true. get reads the map. set deletes the key for a null value, stores
 * a read-only copy of any Set, and stores other values as given. Equality and hash code come from
 * the map alone and ignore the flag. toString prints one entry per line through EntryFormatter.
 */
package app.prefs;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MutablePreferences {
    public final Map map;
    public final AtomicBoolean frozen;

    public MutablePreferences(boolean frozen) {
        this(new LinkedHashMap(), frozen);
    }

    /**
     * The map is kept, not copied, so later changes the caller makes to it show up here.
     */
    public MutablePreferences(Map preferencesMap, boolean frozen) {
        Intrinsics.checkNotNullParameter(preferencesMap, "preferencesMap");
        this.map = preferencesMap;
        this.frozen = new AtomicBoolean(frozen);
    }

    public final Object get(PreferenceKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.map.get(key);
    }

    public final void set(PreferenceKey key, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        AtomicBoolean atomicBoolean = this.frozen;
        if (atomicBoolean.get()) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
        } else {
            if (value == null) {
                if (atomicBoolean.get()) {
                    throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
                }

                this.map.remove(key);
            } else if (value instanceof Set) {
                // toSet copies the elements, so the caller's set can change later without touching
                // the stored value, and the wrapper keeps the stored set read-only.
                Set set = Collections.unmodifiableSet(CollectionsKt.toSet((Iterable) value));
                Intrinsics.checkNotNullExpressionValue(set, "unmodifiableSet(value.toSet())");

                this.map.put(key, set);
            } else {
                this.map.put(key, value);
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof MutablePreferences) {
            MutablePreferences otherQ = (MutablePreferences) other;
            return Intrinsics.areEqual(this.map, otherQ.map);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    public final String toString() {
        String options = ",\n";
        String prefix = "{\n";
        String postfix = "\n}";
        // A limit of -1 means no truncation, so "..." is never printed. Keys a and b holding 1 and
        // 2 give four lines: "{", "  a = 1,", "  b = 2", "}".
        return CollectionsKt.joinToString((Iterable) this.map.entrySet(), options, prefix, postfix, -1, "...", EntryFormatter.FORMATTER);
    }
}
