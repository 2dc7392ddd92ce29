package app.listeners;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import dev.ai.generator.art.R;

/**
 * Subscription restore: kind 7 restores the six-month plan for app.billing.BillingManager, kind 10
 * the monthly plan for app.billing2.BillingManager; an empty answer clears the flag.
 */
public final class RequestHolder implements PurchasesResponseListener {
    public final int kind;
    public final Object manager;
    public final Object context;

    public RequestHolder(int kind, Object manager, Object context) {
        this.kind = kind;
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        try {
            Context ctx = (Context) context;
            switch (kind) {
                case 7: {
                    app.billing.BillingManager billingManager = (app.billing.BillingManager) manager;
                    if (list.isEmpty() && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        billingManager.prefs.edit().putBoolean("sixMonthSubscribed", false).apply();
                    }
                    for (Purchase purchase : list) {
                        if (purchase.getProducts().get(0).contains(ctx.getString(R.string.adamssighttwomonth))) {
                            billingManager.handlePurchase(purchase, "sixmonth");
                        }
                    }
                    return;
                }
                default: {
                    app.billing2.BillingManager billingManager = (app.billing2.BillingManager) manager;
                    if (list.isEmpty() && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        billingManager.prefs.edit().putBoolean("monthlySubscribed", false).apply();
                    }
                    for (Purchase purchase : list) {
                        if (purchase.getProducts().get(0).contains(ctx.getString(R.string.monthlyPremiumApp))) {
                            billingManager.handlePurchase(purchase, "monthly");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
