package app.listeners;

/**
 * Shared tail of the models' generated toString: appends the last value and the closing character.
 */
public final class ToStringTail {

    private ToStringTail() {
    }

    /**
     * The builder keeps the finished text too; for example, "A(x=" plus 1 and ')' gives "A(x=1)".
     */
    public static String appendAndBuild(StringBuilder builder, Object value, char closing) {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }
}
