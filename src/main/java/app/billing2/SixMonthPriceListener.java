/*
 * Reads subscription product details and saves the first offer's first-phase billing period as
 * "sixmonth_period" in the app's preferences. It then posts a DelayedPostRunnable carrying that
 * period to the app handler. Play Billing reports the period as an ISO 8601 duration, such as
 * "P6M".
 */
package app.billing2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.rentavik.onetimepurchase.PremiumOneTime;

import java.util.List;

import tasks.DelayedPostRunnable;

public final class SixMonthPriceListener implements ProductDetailsResponseListener {
public final String[] prices;
public final PremiumIdsCallback callback;

public SixMonthPriceListener(String[] prices, PremiumIdsCallback callback) {
this.prices = prices;
this.callback = callback;
}

@Override
public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
try {
if (billingResult.getResponseCode() != 0) return;
for (ProductDetails details : list) {
if (details.getSubscriptionOfferDetails() != null) {
// As in IntroPriceListener, offer 1 supplies the price when there are two or more offers, but the
// period always comes from offer 0.
if (details.getSubscriptionOfferDetails().size() > 1) {
prices[0] = details.getSubscriptionOfferDetails().get(1)
.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
} else {
prices[0] = details.getSubscriptionOfferDetails().get(0)
.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
}
String billingPeriod = details.getSubscriptionOfferDetails().get(0)
.getPricingPhases().getPricingPhaseList().get(0).getBillingPeriod();
PremiumOneTime app = callback.app;
// This runs once for each product with offers, so with several products the period of the last one
// remains stored.
app.prefs.edit().putString("sixmonth_period", billingPeriod).apply();
app.handler.post(new DelayedPostRunnable(callback, billingPeriod, 21, false));
}
}
} catch (Exception e) {
e.printStackTrace();
}
}
}
