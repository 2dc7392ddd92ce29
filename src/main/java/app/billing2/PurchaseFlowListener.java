/*
 * Receives details for the subscription requested by launchSubscriptionFlow and opens the Play
 * purchase screen on the manager's activity for the product whose id equals the requested one. It
 * uses the token of the first subscription offer, and a product without offers gets an empty
 * token. The purchase outcome arrives later through BillingManager.onPurchasesUpdated, not here.
 */
package app.billing2;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

import com.google.common.collect.ImmutableList;

public final class PurchaseFlowListener implements ProductDetailsResponseListener {
public final BillingManager manager;
public final String productId;

public PurchaseFlowListener(BillingManager manager, String productId) {
this.manager = manager;
this.productId = productId;
}

@Override
public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
try {
if (billingResult.getResponseCode() == 0) {
for (ProductDetails details : list) {
String productId = details.getProductId();
String offerToken = "";
if (details.getSubscriptionOfferDetails() != null) {
offerToken = details.getSubscriptionOfferDetails().get(0).getOfferToken();
}
ImmutableList<BillingFlowParams.ProductDetailsParams> productParams = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder()
.setProductDetails(details)
.setOfferToken(offerToken)
.build());
// Params are built for every returned product, but the flow is launched only for an entry whose id
// matches exactly.
if (this.productId.equals(productId)) {
BillingFlowParams params = BillingFlowParams.newBuilder().setProductDetailsParamsList(productParams).build();
manager.billingClient.launchBillingFlow(manager.activity, params);
}
}
}
} catch (Exception e) {
e.printStackTrace();
}
}
}
