/*
 * Handles the answer to an owned-subscriptions query for the monthly plan. An OK answer with no
 * purchases sets "monthlySubscribed" to false in the manager's preferences. Each purchase whose
 * first product id contains the adamssightnewmonth string goes to handlePurchase as "monthly".
 * Exceptions, such as a purchase with no products, are printed and dropped.
 */
package app.listeners;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import app.billing.BillingManager;
import dev.ai.generator.art.R;

/**
 * Restores the monthly subscription from the owned subscriptions, or clears its flag when the
 * store answers with none.
 */
public final class MonthlyPurchasesListener implements PurchasesResponseListener {
    public final BillingManager manager;
    public final Context context;
    public final boolean flag;

    public MonthlyPurchasesListener(BillingManager manager, Context context, boolean flag) {
        this.manager = manager;
        this.context = context;
        this.flag = flag;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        try {
            // A failed query leaves the flag unchanged, so an error reply does not clear an
            // existing subscription.
            if (list.isEmpty() && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                manager.prefs.edit().putBoolean("monthlySubscribed", false).apply();
            }
            for (Purchase purchase : list) {
                // contains matches substrings, so any product id with the resource text inside it
                // counts.
                if (purchase.getProducts().get(0).contains(context.getString(R.string.adamssightnewmonth))) {
                    manager.handlePurchase(purchase, "monthly");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
