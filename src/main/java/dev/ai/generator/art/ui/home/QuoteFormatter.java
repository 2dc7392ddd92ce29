package dev.ai.generator.art.ui.home;

/**
 * Single-argument functions selected by mode: modes 0 and 1 wrap a string in double quotes, any
 * other mode only checks for null.
 */
public final class QuoteFormatter extends e6.j implements d6.l_2 {
    public static final QuoteFormatter QUOTER_FIRST = new QuoteFormatter(1, 0);
    public static final QuoteFormatter QUOTER_SECOND = new QuoteFormatter(1, 1);
    public static final QuoteFormatter BASE64_VALIDATOR = new QuoteFormatter(1, 2);
    public final int mode;

    public QuoteFormatter(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                String first = (String) obj;
                e6.i_2.f(first, "it");
                // No escaping is done, so a string that contains a quote yields unbalanced output,
                // for example a"b becomes "a"b".
                return "\"" + first + "\"";
            case 1:
                String second = (String) obj;
                e6.i_2.f(second, "it");
                return "\"" + second + "\"";
            default:
                // The string is only checked for null; nothing is decoded or validated.
                e6.i_2.f((String) obj, "base64ImageString");
                return Q5.x_2.a;
        }
    }
}
