package premium.onboarding;

/**
 * Receives one formatted price string from the new onboarding's product-details query.
 */
public interface PriceCallback {
    /**
     * The value is display text, already formatted, not a number to compute with.
     */
    void onPrice(String price);
}
