/*
 * One-argument function whose mode picks its behaviour: modes 0 and 1 return their string wrapped
 * in double quotes, and any other mode only checks that its string argument is non-null and
 * returns Unit.
 */
package dev.ai.generator.art.ui.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuoteFormatter extends Lambda implements Function1 {
    /**
     * Each shared instance has arity 1 and one fixed mode: 0, 1 and 2 in order.
     */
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
                Intrinsics.checkNotNullParameter(first, "it");
                // For example, abc becomes "abc"; quote marks already in the text are not escaped.
                return "\"" + first + "\"";
            case 1:
                String second = (String) obj;
                Intrinsics.checkNotNullParameter(second, "it");
                return "\"" + second + "\"";
            default:
                // Throws if the argument is null; otherwise the value is not used.
                Intrinsics.checkNotNullParameter((String) obj, "base64ImageString");
                return Unit.INSTANCE;
        }
    }
}
