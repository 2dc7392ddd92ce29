/*
 * Receives the billing client's setup result and runs one of three follow-ups chosen by kind. The
 * owner, first, second and third fields hold the caller's arguments in a kind-specific order, and
 * each branch casts them back. A setup code other than OK logs the second and third values and
 * stops. A dropped connection is ignored, with no reconnect.
 */
package app.listeners;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.List;

import app.billing.BillingManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import premium.onboarding.BillingHelper;
import premium.onboarding.PriceCallback;

/**
 * Billing connection callback shared by three callers: kind 0 starts a purchase (restore the
 * plan's purchases, then launch the flow), kind 1 answers an ownership check, kind 3 queries a
 * price for the new onboarding.
 */
public final class BillingConnectionListener implements BillingClientStateListener {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind 0 stores the context as first, the plan as second and the product id as third.
     */
    public BillingConnectionListener(BillingManager manager, Context context, String plan, String productId) {
        this.kind = 0;
        this.owner = manager;
        this.first = context;
        this.second = plan;
        this.third = productId;
    }

    /**
     * Kind 1 stores the plan as first, the product id as second and the callback as third; the
     * callback receives true or false.
     */
    public BillingConnectionListener(BillingManager manager, String plan, String productId, Function1<Boolean, Unit> result) {
        this.kind = 1;
        this.owner = manager;
        this.first = plan;
        this.second = productId;
        this.third = result;
    }

    /**
     * The caller's kind must be neither 0 nor 1, since those branches cast owner to
     * BillingManager. Here first is the product type, second the id and third the price callback.
     */
    public BillingConnectionListener(BillingHelper helper, String type, String productId, PriceCallback callback, int kind) {
        this.kind = kind;
        this.owner = helper;
        this.first = type;
        this.second = productId;
        this.third = callback;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Log.d("newCheckPremium", "billing unavailable (" + billingResult.getResponseCode() + ") for " + second + " " + third);
            return;
        }
        switch (kind) {
            case 0: {
                BillingManager manager = (BillingManager) owner;
                // The plan's purchases are refreshed first. Product details for the product id are
                // then requested, with the plan as the second argument.
                manager.refreshPurchases((Context) first, (String) second, manager.billingClient);
                manager.refreshProductDetails((String) third, (String) second);
                return;
            }
            case 1: {
                BillingManager manager = (BillingManager) owner;
                // Example: " lifetime " trims to "lifetime" and is looked up among in-app
                // purchases. "monthly", or any other plan, is looked up among subscriptions.
                String type = ((String) first).trim().equals("lifetime") ? BillingClient.ProductType.INAPP : BillingClient.ProductType.SUBS;
                manager.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build(), (result, purchases) -> {
                    // A failed query never invokes the callback, so the caller gets no answer at
                    // all rather than false.
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        return;
                    }
                    boolean owned = false;
                    for (Purchase purchase : (List<Purchase>) purchases) {
                        // Only the purchased state counts, so a pending purchase of the same
                        // product leaves owned false.
                        if (purchase.getProducts().contains((String) second) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            owned = true;
                        }
                    }
                    ((Function1<Boolean, Unit>) third).invoke(owned);
                });
                return;
            }
            default:
                // The arguments swap order here: the product id comes before the type.
                BillingHelper.queryProductDetails((BillingHelper) owner, (String) second, (String) first, (PriceCallback) third);
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }
}
