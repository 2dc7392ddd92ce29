/*
 * Defines the one-method hook through which price listeners hand over a price string once product
 * details arrive.
 */
package app.billing2;

public interface PriceCallback {
    void onPriceReady(String price);
}
