/*
 * Handles the connection started by initBillingClient. When setup returns response code 0 (OK), it
 * checks owned subscriptions through manager.billingClient and then starts the purchase flow for
 * the stored product id. Any other setup result, and any disconnection, is ignored without trying
 * to reconnect.
 */
package app.billing2;

import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.rentavik.onetimepurchase.PremiumOneTime;

public final class BillingSetupListener implements BillingClientStateListener {
public final BillingManager manager;
public final PremiumOneTime app;
public final String productId;

public BillingSetupListener(BillingManager manager, PremiumOneTime app, String productId) {
this.manager = manager;
this.app = app;
this.productId = productId;
}

@Override
public final void onBillingSetupFinished(BillingResult billingResult) {
BillingManager manager = this.manager;
Log.d("billingresoponse", billingResult.getResponseCode() + "0");
if (billingResult.getResponseCode() == 0) {
try {
manager.queryPurchases(app, "6month", manager.billingClient);
manager.launchSubscriptionFlow(productId, "6month");
} catch (Exception e) {
e.printStackTrace();
}
}
}

@Override
public final void onBillingServiceDisconnected() {
}
}
