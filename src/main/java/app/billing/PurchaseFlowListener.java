/*
 * Receives the Play Billing product-details answer and launches the purchase screen through the
 * manager's billing client and activity. Each returned product whose id equals the requested one
 * is wrapped in flow params. A subscription adds the offer token of its first offer, and an in-app
 * product adds none. A failed answer is only logged. Any exception thrown while building or
 * launching is printed and swallowed, so the caller never sees it.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Launches the purchase flow for the queried product; a subscription uses its first offer.
 */
public final class PurchaseFlowListener implements ProductDetailsResponseListener {
    public final BillingManager manager;
    public final String productType;
    public final String productId;

    public PurchaseFlowListener(BillingManager manager, String productType, String productId) {
        this.manager = manager;
        this.productType = productType;
        this.productId = productId;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        try {
            // Zero is the OK response code. Any other code is logged with its value, and nothing
            // launches.
            if (billingResult.getResponseCode() != 0) {
                Log.d("newCheckPremium", "product details failed: " + billingResult.getResponseCode());
                return;
            }
            for (ProductDetails details : list) {
                if (!productId.equals(details.getProductId())) {
                    continue;
                }
                BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
                // Only subscriptions carry offer details. The null-or-empty check lets in-app
                // products through without a token, and index 0 picks the first offer when there
                // are several.
                if (details.getSubscriptionOfferDetails() != null && !details.getSubscriptionOfferDetails().isEmpty()) {
                    builder.setOfferToken(details.getSubscriptionOfferDetails().get(0).getOfferToken());
                }
                BillingFlowParams params = BillingFlowParams.newBuilder().setProductDetailsParamsList(ImmutableList.of(builder.build())).build();
                manager.billingClient.launchBillingFlow(manager.activity, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
