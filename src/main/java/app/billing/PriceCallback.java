package app.billing;

/**
 * Receives one formatted price string from a product-details query.
 */
public interface PriceCallback {
    /**
     * One string may carry several parts, which the implementation splits itself.
     */
    void onPrice(String prices);
}
