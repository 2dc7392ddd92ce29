/*
 * Handles the answer to an owned-purchases query on the intro-offer screen. An OK answer with no
 * purchases sets "purchased" to false in the manager's preferences. Each purchase whose first
 * product id contains the premiumIAP string goes to handlePurchase as "premiumIAP". Exceptions,
 * such as a purchase with no products, are printed and dropped.
 */
package app.listeners;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.rentavik.onetimepurchase.PremiumOneTime;

import java.util.List;

import app.billing2.BillingManager;
import dev.ai.generator.art.R;

/**
 * Restores the lifetime purchase on the intro-offer screen, or clears its flag when the store
 * answers with none.
 */
public final class ResultHolder implements PurchasesResponseListener {
    public final BillingManager manager;
    public final PremiumOneTime activity;
    public final int kind;

    public ResultHolder(BillingManager manager, PremiumOneTime activity, int kind, boolean flag) {
        this.manager = manager;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        try {
            // Only an OK reply clears the flag, so a failed query keeps an existing lifetime
            // purchase.
            if (list.isEmpty() && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                manager.prefs.edit().putBoolean("purchased", false).apply();
            }
            for (Purchase purchase : list) {
                // The string comes from the activity's resources, and a substring match is enough
                // to count.
                if (purchase.getProducts().get(0).contains(activity.getString(R.string.premiumIAP))) {
                    manager.handlePurchase(purchase, "premiumIAP");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
