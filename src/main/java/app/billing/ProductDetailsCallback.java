/*
 * Receives the product-details answer for the query built by BillingSetupListener and saves prices
 * for owner.plan into the activity's prefs. For each product, it first puts a formatted price into
 * the shared prices slot, then writes the keys for "lifetime", "monthly" or "6month"; any other
 * plan stores nothing. Errors are printed and swallowed, both at each step and around the whole
 * loop.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

public final class ProductDetailsCallback implements ProductDetailsResponseListener {
    public final BillingSetupListener owner;
    /**
     * Slot 0 starts as "" and is not reset between products. A product with no matching offer
     * therefore reuses the previous product's price, or "" if it is the first.
     */
    public final String[] prices;

    public ProductDetailsCallback(BillingSetupListener owner, String[] prices) {
        this.owner = owner;
        this.prices = prices;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List list) {
        try {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                // Every product in the list runs this body, so when there is more than one, later
                // products overwrite the keys written by earlier ones.
                for (ProductDetails productDetails : (List<ProductDetails>) list) {
                    try {
                        if (owner.plan != null && owner.plan.trim().equals("lifetime")) {
                            if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                                prices[0] = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                            }
                        } else {
                            if (productDetails.getSubscriptionOfferDetails() != null) {
                                // With several offers, the second one is used for the price.
                                if (productDetails.getSubscriptionOfferDetails().size() > 1) {
                                    // Only the first pricing phase of the chosen offer is read. An
                                    // empty phase list throws here, is caught just below, and
                                    // leaves prices[0] as it was.
                                    prices[0] = productDetails.getSubscriptionOfferDetails().get(1).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                                } else {
                                    prices[0] = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // value stays "" unless a one-time offer exists, so a product without one
                    // overwrites "lifetime" with an empty string.
                    String value = "";

                    if (owner.plan != null && owner.plan.trim().equals("lifetime")) {
                        if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                            // Joins the formatted price and the amount in micros with "||": a
                            // price of "$19.99" becomes "$19.99||19990000".
                            value = prices[0] + "||" + productDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros();
                        }
                        owner.activity.prefs.edit().putString("lifetime", value).apply();
                    } else if (owner.plan != null && owner.plan.trim().equals("monthly")) {
                        try {
                            // prices[0] can still be the initial "" here if no subscription offer
                            // was found.
                            owner.activity.prefs.edit().putString("monthly", prices[0]).apply();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            if (productDetails.getSubscriptionOfferDetails() != null) {
                                if (productDetails.getSubscriptionOfferDetails().size() > 1) {
                                    // The billing period comes from the same offer index as the
                                    // price: offer 1 when there are several, else offer 0.
                                    owner.activity.prefs.edit().putString("monthly_period", productDetails.getSubscriptionOfferDetails().get(1).getPricingPhases().getPricingPhaseList().get(0).getBillingPeriod()).apply();
                                } else {
                                    owner.activity.prefs.edit().putString("monthly_period", productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getBillingPeriod()).apply();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if ((owner.plan != null && owner.plan.trim().equals("6month"))) {
                        try {
                            owner.activity.prefs.edit().putString("6month", prices[0]).apply();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (productDetails.getSubscriptionOfferDetails() != null) {
                            // With several offers, the period comes from offer 1 and the trial
                            // from the first phase of offer 0. With a single offer, both keys get
                            // the same period.
                            if (productDetails.getSubscriptionOfferDetails().size() > 1) {
                                try {
                                    owner.activity.prefs.edit().putString("6month_period", productDetails.getSubscriptionOfferDetails().get(1).getPricingPhases().getPricingPhaseList().get(0).getBillingPeriod()).apply();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    owner.activity.prefs.edit().putString("6month_trial", productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getBillingPeriod()).apply();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    owner.activity.prefs.edit().putString("6month_period", productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getBillingPeriod()).apply();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    owner.activity.prefs.edit().putString("6month_trial", productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getBillingPeriod()).apply();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
