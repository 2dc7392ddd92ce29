/*
 * Wraps the Play Billing client for the onboarding screen. connectBilling creates a client and
 * starts its connection. queryProductDetails later asks that client for one product's details and
 * hands the response to a FetchRequest along with the plan name and the price callback. The class
 * is registered as the purchases listener, so purchase results from this client arrive in
 * onPurchasesUpdated, which only logs them. The client field is set only by connectBilling, so
 * queryProductDetails must not run before it.
 */
package premium.onboarding;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import dev.ai.generator.art.ui.newonboarding.NewOnboardingActivity;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.BillingConnectionListener;
import kotlin.collections.CollectionsKt;
import app.tasks2.FetchRequest;
import kotlin.text.StringsKt;

import java.util.List;

public final class BillingHelper implements PurchasesUpdatedListener {
    /**
     * Null until connectBilling runs; each call replaces it with a newly built client.
     */
    public BillingClient billingClient;

    /**
     * str is the product id and period is the plan name. If the client is not yet connected, the
     * method returns without ever calling the callback.
     */
    public static final void queryProductDetails(BillingHelper billingHelper, String str, String period, PriceCallback callback) {

        BillingClient billingClient = billingHelper.billingClient;

        if (!billingClient.isReady()) {
            return;
        }

        // Lifetime is a one-time product, everything else a subscription
        QueryProductDetailsParams queryProductDetailsParams;
        // The plan is trimmed before the comparison, so " lifetime " also counts as a one-time
        // product. Any other value is queried as a subscription.
        if (Intrinsics.areEqual(StringsKt.trim((CharSequence) period).toString(), "lifetime")) {
            List productListList = CollectionsKt.listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(str)
                            .setProductType("inapp")
                            .build());
            queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(productListList)
                    .build();
        } else {
            List productListList = CollectionsKt.listOf(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(str)
                    .setProductType("subs")
                    .build());
            queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(productListList)
                    .build();
        }

        BillingClient billingClient2 = billingHelper.billingClient;
        // FetchRequest handles the response asynchronously and receives the untrimmed period and
        // the callback.
        billingClient2.queryProductDetailsAsync(queryProductDetailsParams, new FetchRequest(1, period, callback));
    }

    public final void connectBilling(NewOnboardingActivity activity, String str, String str2, PriceCallback callback) {

        // Pending purchases are enabled and this object is set as the purchases listener before
        // the client is built.
        BillingClient build = BillingClient.newBuilder(activity)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        billingClient = build;

        // str2 and str are handed to the connection listener in reversed order, so the plan type
        // from fetchProductDetails reaches it before the product id.
        build.startConnection(new BillingConnectionListener(this, str2, str, callback, 3));
    }

    @Override
    public final void onPurchasesUpdated(
            BillingResult billingResult,
            List<Purchase> list) {

        // Code 0 is BillingResponseCode.OK and 1 is USER_CANCELED. An OK result with a null list
        // falls through to the error log.
        if (billingResult.getResponseCode() == 0 && list != null) {

            Log.d("NewGetPremium", "Purchases Updated: " + list.size() + " items");

            for (Purchase purchase : list) {
                List products = purchase.getProducts();
                products.size();
            }

        } else if (billingResult.getResponseCode() == 1) {

            Log.d("NewGetPremium", "Purchases canceled");

        } else {

            String debugMessage = billingResult.getDebugMessage();

            Log.d("NewGetPremium", "Error during purchase update: " + debugMessage);
        }
    }

    // NewOnboardingActivity's name for connectBilling: the plan ("lifetime", "monthly", "6month") and product id.
    public final void fetchProductDetails(NewOnboardingActivity activity, String type, String productId, PriceCallback callback) {
        // productId fills connectBilling's str slot and type fills its str2 slot.
        connectBilling(activity, productId, type, callback);
    }
}
