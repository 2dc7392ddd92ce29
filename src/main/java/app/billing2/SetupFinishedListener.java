/*
 * Handles a connection that, on response code 0, first requests offer details so
 * SixMonthPriceListener can store the billing period, and then checks owned subscriptions. The two
 * calls are in separate try blocks, so a failure in the first does not stop the second. Failed
 * setup and disconnection are ignored.
 */
package app.billing2;

import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.rentavik.onetimepurchase.PremiumOneTime;

public final class SetupFinishedListener implements BillingClientStateListener {
public final BillingManager manager;
public final String productId;
public final PremiumIdsCallback callback;
public final PremiumOneTime app;

public SetupFinishedListener(BillingManager manager, String productId, PremiumIdsCallback callback, PremiumOneTime app) {
this.manager = manager;
this.productId = productId;
this.callback = callback;
this.app = app;
}

@Override
public final void onBillingSetupFinished(BillingResult billingResult) {
BillingManager manager = this.manager;
Log.d("billingresoponse", billingResult.getResponseCode() + "0");
if (billingResult.getResponseCode() == 0) {
try {
manager.queryOfferDetails(productId, callback);
} catch (Exception e) {
e.printStackTrace();
}
try {
// "sixmonthPeriod" matches neither "lifetime" nor "6month" in queryPurchases, so its results go to
// RequestHolder.
manager.queryPurchases(app, "sixmonthPeriod", manager.billingClient);
} catch (Exception e) {
e.printStackTrace();
}
}
}

@Override
public final void onBillingServiceDisconnected() {
}
}
