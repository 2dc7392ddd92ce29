/*
 * Runs when the billing client's connection attempt finishes. On an OK result with a ready client,
 * it builds a one-product details query and hands the answer to ProductDetailsCallback, which
 * reads plan and activity back through this listener. The product type comes from plan. A one-slot
 * prices array is shared with the callback to carry the formatted price.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;

import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity;

import com.google.common.collect.ImmutableList;

public final class BillingSetupListener implements BillingClientStateListener {
    public final OnBoardingMainActivity activity;
    public final BillingClient client;
    public final String plan;
    public final String productId;

    public BillingSetupListener(OnBoardingMainActivity context, BillingClient clientVal, String planVal, String productIdVal) {
        activity = context;
        client = clientVal;
        plan = planVal;
        productId = productIdVal;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // A one-element array, so ProductDetailsCallback can store the formatted price it
            // finds; it starts as an empty string.
            final String[] prices = {""};
            if (client.isReady()) {
                ImmutableList<QueryProductDetailsParams.Product> products;
                // Plan is trimmed first, so " lifetime " also selects a one-time INAPP product.
                // Every other value, such as "monthly" or "6month", is queried as a subscription.
                // plan must be non-null here.
                if (plan.trim().equals("lifetime")) {
                    products = ImmutableList.of(
                            QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(productId)
                                    .setProductType(BillingClient.ProductType.INAPP)
                                    .build());

                } else {
                    products = ImmutableList.of(
                            QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(productId)
                                    .setProductType(BillingClient.ProductType.SUBS)
                                    .build());

                }

                QueryProductDetailsParams queryProductDetailsParams =
                        QueryProductDetailsParams.newBuilder()
                                .setProductList(products)
                                .build();


                client.queryProductDetailsAsync(
                        queryProductDetailsParams,
                        new ProductDetailsCallback(this, prices)
                );
            }

        }
    }

    @Override
    public final void onBillingServiceDisconnected() {

    }
}
