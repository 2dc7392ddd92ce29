package text;

import com.google.zxing.BarcodeFormat;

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

    /** The two strings joined. */
    public static String concat(String prefix, String value) {
        // String.valueOf turns a null value into "null" instead of throwing; a null prefix still
        // throws.
        return prefix.concat(String.valueOf(value));
    }

    /** The name of a barcode format given as its ordinal plus one (0 stands for none). */
    public static String nameOf(int format) {
        // For example, 1 gives the name of values()[0]. A negative value or one above the format
        // count throws ArrayIndexOutOfBoundsException.
        return format == 0 ? "null" : BarcodeFormat.values()[format - 1].name();
    }
}
