/*
 * Opens a new billing connection for one product and, once setup succeeds, queries the user's
 * owned in-app purchases. Each purchased entry that lists the product id has its purchase time
 * saved as a "yyyy-MM-dd HH:mm:ss" string in the activity's preferences. It is then consumed, and
 * a MultiCallback receives the consume result. The activity field must be set before queryProduct
 * runs, because both the preferences and the client's context come from it.
 */
package app.billing;

import android.content.SharedPreferences;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.library.MultiCallback;
import dev.ai.generator.art.ui.newonboarding.NewOnboardingActivity;

/**
 * Consumable products of the new onboarding ("articles", "fullAppConsumable"): an owned one is
 * recorded under "<type>PurchaseDate" (read by the seven-day full-app window) and consumed so it
 * can be bought again.
 */
public final class PurchaseManager {
    public NewOnboardingActivity activity;

    public final void queryProduct(String productId, String type) {
        SharedPreferences prefs = activity.sharedPreferences;
        // The client's purchase-update listener ignores its results, so this class learns of
        // purchases only through the query below.
        BillingClient client = BillingClient.newBuilder(activity).enablePendingPurchases().setListener((result, purchases) -> { }).build();
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // A failed setup ends here with no retry, and disconnection is ignored, so nothing
                // is recorded or consumed.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    return;
                }
                client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), (result, purchases) -> {
                    for (Purchase purchase : purchases) {
                        if (purchase.getProducts().contains(productId) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            // Example: type "fullAppConsumable" gives the key
                            // "fullAppConsumablePurchaseDate". The time is formatted with the
                            // device's default locale and time zone.
                            prefs.edit().putString(type + "PurchaseDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(purchase.getPurchaseTime()))).apply();
                            client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), new MultiCallback(purchase, 12));
                        }
                    }
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }
}
