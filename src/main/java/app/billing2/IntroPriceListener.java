/*
 * Receives product details for a price query and passes one string per subscription product to a
 * PriceCallback. The string is either the formatted price alone or "formatted:micros" for the
 * six-month types, and the savers split it on ":". prices is the one-slot array created by the
 * caller.
 */
package app.billing2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

public final class IntroPriceListener implements ProductDetailsResponseListener {
public final String[] prices;
public final String introType;
public final PriceCallback callback;

public IntroPriceListener(String[] prices, String introType, PriceCallback callback) {
this.prices = prices;
this.introType = introType;
this.callback = callback;
}

@Override
public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
try {
if (billingResult.getResponseCode() != 0) return;
for (ProductDetails details : list) {
// Products without subscription offers are skipped
if (details.getSubscriptionOfferDetails() == null) {
continue;
}
// With two or more offers, offer 1 supplies the displayed price; otherwise the only offer does.
// Only the first pricing phase of that offer is read.
if (details.getSubscriptionOfferDetails().size() > 1) {
prices[0] = details.getSubscriptionOfferDetails().get(1)
.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
} else {
prices[0] = details.getSubscriptionOfferDetails().get(0)
.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
}

String result;
// "sixmonthIntro" always uses offer 0 for both parts, for example "$4.99:4990000".
// "sixmonthActual" and any type containing "6month" pair prices[0] with the micros of the same
// offer. A null type or any other type gets only the formatted price.
if (introType != null && introType.trim().equals("sixmonthIntro")) {
result = details.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice()
+ ":" + details.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros();
} else if (introType != null && introType.trim().equals("sixmonthActual")) {
if (details.getSubscriptionOfferDetails().size() > 1) {
result = prices[0] + ":" + details.getSubscriptionOfferDetails().get(1)
.getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros();
} else {
result = prices[0] + ":" + details.getSubscriptionOfferDetails().get(0)
.getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros();
}
} else if (introType != null && introType.contains("6month")) {
if (details.getSubscriptionOfferDetails().size() > 1) {
result = prices[0] + ":" + details.getSubscriptionOfferDetails().get(1)
.getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros();
} else {
result = prices[0] + ":" + details.getSubscriptionOfferDetails().get(0)
.getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros();
}
} else {
result = prices[0];
}
// Called once for each product that has offers, so it is not called at all when the response is
// not OK or no product has offers.
callback.onPriceReady(result);
}
} catch (Exception e) {
e.printStackTrace();
}
}
}
