package app.prefs;

import functions.l_2;

import e6.i_2;
import e6.j;

import java.util.Map;

/**
 * One shared instance formats a single map entry for MutablePreferences.toString.
 */
public final class EntryFormatter extends j implements l_2 {
    public static final EntryFormatter FORMATTER = new EntryFormatter(1);

    public EntryFormatter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object entry) {
        Map.Entry mapEntry = (Map.Entry) entry;
        i_2.f(mapEntry, "entry");
        // The key must be a PreferenceKey, otherwise the cast fails. Example output: "  theme =
        // dark".
        return "  " + ((PreferenceKey) mapEntry.getKey()).name + " = " + mapEntry.getValue();
    }
}
