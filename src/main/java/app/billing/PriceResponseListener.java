/*
 * Turns a product-details answer into one price string per product and passes each to a
 * PriceCallback, storing the currency code and numeric price in the manager's preferences on the
 * way. The product type chosen by the caller decides which offer is read and how the fields are
 * joined: lifetime uses the one-time offer, while sixmonthIntro, monthly and 6month read the first
 * pricing phase of a subscription offer. Each type's parsing has its own try block, so a product
 * that fails to parse still reaches the callback with whatever string was built, often empty.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

public final class PriceResponseListener implements ProductDetailsResponseListener {
    /**
     * Used only for its prefs, where the currency values are written.
     */
    public final BillingManager manager;
    /**
     * Compared after trimming against lifetime, sixmonthIntro, monthly and 6month; null or any
     * other value yields an empty string for every product.
     */
    public final String productType;
    public final PriceCallback callback;

    public PriceResponseListener( BillingManager manager , String productType , PriceCallback callback ) {
        this.manager = manager;
        this.productType = productType;
        this.callback = callback;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        try {
            // 0 is the OK response code; on any other code the callback is not called. A null list
            // on OK throws in the loop and is caught below, also without a callback.
            if (billingResult.getResponseCode() != 0)
                return;
            // The callback fires once per entry, so an empty list means no callback at all.
            for (ProductDetails key : productDetailsList) {
                String responseString = "";
                if ( productType != null && productType.trim().equals( "lifetime" ) ) {
                    try {
                        // Joins formatted price and micros with two bars, for example
                        // $4.99||4990000, and writes nothing to prefs.
                        if ( key.getOneTimePurchaseOfferDetails() != null ) {
                            responseString = key.getOneTimePurchaseOfferDetails().getFormattedPrice() + "||" + key.getOneTimePurchaseOfferDetails().getPriceAmountMicros();
                        }
                    } catch ( Exception e ) {
                        Log.d("billingthdarad", "lifetime crash: " + e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    if ( productType != null && productType.trim().equals( "sixmonthIntro" ) ) {
                        try {
                            if ( key.getSubscriptionOfferDetails() != null ) {
                                // With more than one offer the price comes from offer 1, otherwise
                                // from offer 0; only the first pricing phase of the chosen offer
                                // is read. For sixmonthIntro the billing period always comes from
                                // offer 0, even when the price comes from offer 1.
                                if ( key.getSubscriptionOfferDetails().size() > 1 ) {
                                    // Fields are joined with colons, for example
                                    // $1.99:1990000:P6M.
                                    responseString = key.getSubscriptionOfferDetails().get( 1 ).getPricingPhases().getPricingPhaseList().get( 0 ).getFormattedPrice() + ":" + key.getSubscriptionOfferDetails().get( 1 ).getPricingPhases().getPricingPhaseList().get( 0 ).getPriceAmountMicros() + ":" + key.getSubscriptionOfferDetails().get( 0 ).getPricingPhases().getPricingPhaseList().get( 0 ).getBillingPeriod();
                                    // currencyCode is one key shared by every subscription type,
                                    // so the stored value comes from whichever response was
                                    // handled last.
                                    manager.prefs.edit().putString ( "currencyCode" , key.getSubscriptionOfferDetails().get( 1 ).getPricingPhases().getPricingPhaseList().get( 0 ).getPriceCurrencyCode() ).apply();
                                    // Micros are divided by one million to give a float amount:
                                    // 1990000 becomes 1.99.
                                    manager.prefs.edit().putFloat ( "introCurrencyValue" , ( key.getSubscriptionOfferDetails().get( 1 ).getPricingPhases().getPricingPhaseList().get( 0 ).getPriceAmountMicros() / 1000000.0f ) ).apply();
                                }
                                else {
                                    responseString = key.getSubscriptionOfferDetails().get( 0 ).getPricingPhases().getPricingPhaseList().get( 0 ).getFormattedPrice() + ":" + key.getSubscriptionOfferDetails().get( 0 ).getPricingPhases().getPricingPhaseList().get( 0 ).getPriceAmountMicros() + ":" + key.getSubscriptionOfferDetails().get( 0 ).getPricingPhases().getPricingPhaseList().get( 0 ).getBillingPeriod();
                                    manager.prefs.edit().putString ( "currencyCode" , key.getSubscriptionOfferDetails().get( 0 ).getPricingPhases().getPricingPhaseList().get( 0 ).getPriceCurrencyCode() ).apply();
                                    manager.prefs.edit().putFloat ( "introCurrencyValue" , ( key.getSubscriptionOfferDetails().get( 0 ).getPricingPhases().getPricingPhaseList().get( 0 ).getPriceAmountMicros() / 1000000.0f ) ).apply();
                                }
                            }
                        } catch ( Exception e ) {
                            Log.d("billingthdarad", "intro crash: " + e.getMessage());
                            e.printStackTrace();
                        }
                    } else {
                        if ( productType != null && productType.trim().equals( "monthly" ) ) {
                            try {
                                if ( key.getSubscriptionOfferDetails() != null ) {
                                    if ( key.getSubscriptionOfferDetails().size() > 1 ) {
                                        // Monthly puts b;b between price and micros and c;c before
                                        // the period, for example $4.99b;b4990000c;cP1M; a reader
                                        // must split on these exact markers.
                                        responseString = key.getSubscriptionOfferDetails().get( 1 ).getPricingPhases().getPricingPhaseList().get( 0 ).getFormattedPrice() + "b;b" + key.getSubscriptionOfferDetails().get( 1 ).getPricingPhases().getPricingPhaseList().get( 0 ).getPriceAmountMicros() + "c;c" + key.getSubscriptionOfferDetails().get( 1 ).getPricingPhases().getPricingPhaseList().get( 0 ).getBillingPeriod();
                                        manager.prefs.edit().putString ( "currencyCode" , key.getSubscriptionOfferDetails().get( 1 ).getPricingPhases().getPricingPhaseList().get( 0 ).getPriceCurrencyCode() ).apply();
                                        manager.prefs.edit().putFloat ( "monthlyCurrencyValue" , ( key.getSubscriptionOfferDetails().get( 1 ).getPricingPhases().getPricingPhaseList().get( 0 ).getPriceAmountMicros() / 1000000.0f ) ).apply();
                                    }
                                    else {
                                        responseString = key.getSubscriptionOfferDetails().get( 0 ).getPricingPhases().getPricingPhaseList().get( 0 ).getFormattedPrice() + "b;b" + key.getSubscriptionOfferDetails().get( 0 ).getPricingPhases().getPricingPhaseList().get( 0 ).getPriceAmountMicros() + "c;c" + key.getSubscriptionOfferDetails().get( 0 ).getPricingPhases().getPricingPhaseList().get( 0 ).getBillingPeriod();
                                        manager.prefs.edit().putString ( "currencyCode" , key.getSubscriptionOfferDetails().get( 0 ).getPricingPhases().getPricingPhaseList().get( 0 ).getPriceCurrencyCode() ).apply();
                                        manager.prefs.edit().putFloat ( "monthlyCurrencyValue" , ( key.getSubscriptionOfferDetails().get( 0 ).getPricingPhases().getPricingPhaseList().get( 0 ).getPriceAmountMicros() / 1000000.0f ) ).apply();
                                    }
                                }
                            } catch ( Exception e ) {
                                Log.d("billingthdarad", "monthly crash: " + e.getMessage());
                                e.printStackTrace();
                            }
                        } else {
                            if ( productType != null && productType.trim().equals( "6month" ) ) {
                                try {
                                    if ( key.getSubscriptionOfferDetails() != null ) {
                                        if ( key.getSubscriptionOfferDetails().size() > 1 ) {
                                            // 6month appends a fourth field, offer 0's billing
                                            // period, after another c;c; with a single offer the
                                            // string instead ends with a bare c;c.
                                            responseString = key.getSubscriptionOfferDetails().get( 1 ).getPricingPhases().getPricingPhaseList().get( 0 ).getFormattedPrice() + "b;b" + key.getSubscriptionOfferDetails().get( 1 ).getPricingPhases().getPricingPhaseList().get( 0 ).getPriceAmountMicros() + "c;c" + key.getSubscriptionOfferDetails().get( 1 ).getPricingPhases().getPricingPhaseList().get( 0 ).getBillingPeriod() + "c;c" + key.getSubscriptionOfferDetails().get( 0 ).getPricingPhases().getPricingPhaseList().get( 0 ).getBillingPeriod();
                                            manager.prefs.edit().putString ( "currencyCode" , key.getSubscriptionOfferDetails().get( 1 ).getPricingPhases().getPricingPhaseList().get( 0 ).getPriceCurrencyCode() ).apply();
                                            manager.prefs.edit().putFloat ( "sixMonthCurrencyValue" , ( key.getSubscriptionOfferDetails().get( 1 ).getPricingPhases().getPricingPhaseList().get( 0 ).getPriceAmountMicros() / 1000000.0f ) ).apply();
                                        }
                                        else {
                                            responseString = key.getSubscriptionOfferDetails().get( 0 ).getPricingPhases().getPricingPhaseList().get( 0 ).getFormattedPrice() + "b;b" + key.getSubscriptionOfferDetails().get( 0 ).getPricingPhases().getPricingPhaseList().get( 0 ).getPriceAmountMicros() + "c;c" + key.getSubscriptionOfferDetails().get( 0 ).getPricingPhases().getPricingPhaseList().get( 0 ).getBillingPeriod() + "c;c";
                                            manager.prefs.edit().putString ( "currencyCode" , key.getSubscriptionOfferDetails().get( 0 ).getPricingPhases().getPricingPhaseList().get( 0 ).getPriceCurrencyCode() ).apply();
                                            manager.prefs.edit().putFloat ( "sixMonthCurrencyValue" , ( key.getSubscriptionOfferDetails().get( 0 ).getPricingPhases().getPricingPhaseList().get( 0 ).getPriceAmountMicros() / 1000000.0f ) ).apply();
                                        }
                                    }
                                    Log.d("Price of 6month" , responseString);
                                } catch ( Exception e ) {
                                    Log.d("billingthdarad", "6month crash: " + e.getMessage());
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                // Called even when no branch matched or parsing threw, in which case the string is
                // empty or holds what was built before the failure.
                callback.onPrice( responseString );
            }
        }
        catch ( Exception e ) {
            e.printStackTrace();
        }
    }
}
