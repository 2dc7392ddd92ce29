package text;

/**
 * Shared string-building steps of the library pieces (LibraryVersion.toString).
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** Appends the last value and the closing text, and returns the whole string. */
    public static String finish(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
