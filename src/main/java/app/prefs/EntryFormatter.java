/*
 * Turns one entry of the preferences map into a line of text for MutablePreferences.toString: two
 * spaces, the key's name, " = ", then the value, so key theme holding dark gives "  theme = dark".
 */
package app.prefs;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class EntryFormatter extends Lambda implements Function1 {
    public static final EntryFormatter FORMATTER = new EntryFormatter(1);

    public EntryFormatter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object entry) {
        Map.Entry mapEntry = (Map.Entry) entry;
        Intrinsics.checkNotNullParameter(mapEntry, "entry");
        return "  " + ((PreferenceKey) mapEntry.getKey()).name + " = " + mapEntry.getValue();
    }
}
