/*
 * Wraps a Play Billing client for a premium purchase screen. It connects the client, queries
 * product details to fetch prices or start a purchase, and turns purchase updates into premium
 * flags in shared preferences. The listeners created by the two connect methods call back into
 * queryPurchases, launchSubscriptionFlow or the price queries once setup succeeds, so those
 * methods expect billingClient to be set already. The client reports purchases to
 * onPurchasesUpdated, which routes each one to handlePurchase by matching its first product id
 * against string resources. On success, handlePurchase records the purchase in preferences, moves
 * on to the next screen and finishes the activity.
 */
package app.billing2;

import connection.PriceConnectionListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import app.listeners.MultiListener;
import app.listeners.RequestHolder;
import app.listeners.ResultHolder;

import callbacks.AcknowledgeListener;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.rentavik.onetimepurchase.PremiumOneTime;
import dev.ai.generator.art.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import com.google.common.collect.ImmutableList;

public final class BillingManager implements PurchasesUpdatedListener {
public final PremiumOneTime app;
public final PremiumOneTime activity;
/**
 * Opened with mode 0 (private) under the name from PremiumOneTime.prefsName; it holds the purchase
 * flags and saved prices that the methods below read and write.
 */
public final SharedPreferences prefs;
/**
 * Replaced on every connect call, and the listeners and query methods read this field, so each
 * connect makes later calls use the new client.
 */
public BillingClient billingClient;
/**
 * Recreated for each purchase found in the purchased state, so it always refers to the most recent
 * acknowledgement request.
 */
public AcknowledgeListener ackListener;

public BillingManager(PremiumOneTime app, PremiumOneTime activity) {
this.app = app;
this.activity = activity;
Log.d("packagenameis", "packagename".concat(PremiumOneTime.prefsName(app)));
prefs = app.getSharedPreferences(PremiumOneTime.prefsName(app), 0);
}

/**
 * Builds a client with pending purchases enabled and this object as its purchase listener, then
 * connects. On success, BillingSetupListener checks owned subscriptions and launches the flow for
 * productId. The type argument is not read.
 */
public final void initBillingClient(Context ctx, String productId, String type) {
try {
billingClient = BillingClient.newBuilder(ctx)
.enablePendingPurchases()
.setListener(this)
.build();
billingClient.startConnection(new BillingSetupListener(this, (PremiumOneTime) ctx, productId));
} catch (Exception e) {
e.printStackTrace();
}
}

/**
 * Uses the same client setup as initBillingClient, but connects through PriceConnectionListener,
 * which is given the type, callback and product id for a price lookup.
 */
public final void connectAndFetchPrice(PremiumOneTime ctx, String productId, String type, PriceCallback callback) {
try {
billingClient = BillingClient.newBuilder(ctx)
.enablePendingPurchases()
.setListener(this)
.build();
billingClient.startConnection(new PriceConnectionListener(this, type, callback, productId, ctx, 5));
} catch (Exception e) {
e.printStackTrace();
}
}

/**
 * When the client is not ready, nothing is queried and the callback is never called. arr is a
 * one-slot holder that IntroPriceListener fills with the formatted price.
 */
public final void queryPriceDetails(String productId, PriceCallback callback, String type) {
String[] arr = {""};
try {
if (billingClient.isReady()) {
ImmutableList<QueryProductDetailsParams.Product> productParams;
// "lifetime" is looked up as a one-time ("inapp") product; every other type is looked up as a
// subscription.
if (type.trim().equals("lifetime")) {
productParams = ImmutableList.of(QueryProductDetailsParams.Product.newBuilder()
.setProductId(productId)
.setProductType("inapp")
.build());
} else {
productParams = ImmutableList.of(QueryProductDetailsParams.Product.newBuilder()
.setProductId(productId)
.setProductType("subs")
.build());
}
QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
.setProductList(productParams)
.build();
billingClient.queryProductDetailsAsync(params, new IntroPriceListener(arr, type, callback));
}
} catch (Exception e) {
e.printStackTrace();
}
}

public final void queryOfferDetails(String productId, PremiumIdsCallback callback) {
String[] arr = {""};
try {
Log.d("billingclient", "not ready");
// When the client is not connected, this returns quietly. Otherwise SixMonthPriceListener stores
// the billing period through the callback's app.
if (billingClient.isReady()) {
ImmutableList<QueryProductDetailsParams.Product> productParams = ImmutableList.of(QueryProductDetailsParams.Product.newBuilder()
.setProductId(productId)
.setProductType("subs")
.build());
QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
.setProductList(productParams)
.build();
billingClient.queryProductDetailsAsync(params, new SixMonthPriceListener(arr, callback));
}
} catch (Exception e) {
e.printStackTrace();
}
}

/**
 * type is "premiumIAP", "monthly" or "sixmonth" as passed by onPurchasesUpdated.
 */
public final void handlePurchase(Purchase purchase, String type) {
PremiumOneTime app = this.app;
Log.d("purchased", "success" + purchase.getPurchaseState() + type);
// Once any of the four premium flags is true, later calls change nothing.
if (prefs.getBoolean("purchased", false) || prefs.getBoolean("monthlySubscribed", false)
|| prefs.getBoolean("sixMonthSubscribed", false) || prefs.getBoolean("ConsumablePremiumFullApp", false)) return;
// State 1 is Purchase.PurchaseState.PURCHASED.
if (purchase.getPurchaseState() == 1) {
ackListener = new AcknowledgeListener(15);
// The acknowledgement result reaches ackListener asynchronously; the flags below are written
// without waiting for it.
if (!purchase.isAcknowledged()) {
AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
.setPurchaseToken(purchase.getPurchaseToken())
.build();
billingClient.acknowledgePurchase(params, ackListener);
}
// Any subscription type first clears both subscription flags, so only the matching one ends up
// true. For example, "monthly" clears both here, then sets monthlySubscribed below.
if (type.trim().equals("premiumIAP")) {
prefs.edit().putBoolean("purchased", true).apply();
} else {
Log.d("purchased", "one");
prefs.edit().putBoolean("monthlySubscribed", false).apply();
prefs.edit().putBoolean("sixMonthSubscribed", false).apply();
}
// Stays true when the purchase is neither monthly nor six-month
boolean flag = true;
if (type.trim().equals("monthly")) {
prefs.edit().putBoolean("monthlySubscribed", true).apply();
flag = false;
}
if (type.trim().equals("sixmonth")) {
prefs.edit().putBoolean("sixMonthSubscribed", true).apply();
flag = false;
}
// For "premiumIAP" this clears both subscription flags again, leaving only "purchased" set.
if (flag) {
Log.d("purchased", "two");
prefs.edit().putBoolean("sixMonthSubscribed", false).apply();
prefs.edit().putBoolean("monthlySubscribed", false).apply();
}
try {
FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(app);
Bundle param = new Bundle();
param.putString("currency", prefs.getString("currencyCode", ""));
param.putString("transaction_id", purchase.getOrderId());
// For every purchase type the value comes from the stored six-month amount, which is 0.0 if it was
// never saved; currency defaults to an empty string.
param.putFloat("value", prefs.getFloat("sixMonthCurrencyValue", 0.0f));
firebaseAnalytics.logEvent("purchase", param);
firebaseAnalytics.logEvent("PremiumBuyFromIntro", param);
} catch (Exception e) {
e.printStackTrace();
}
prefs.edit().putBoolean("onTimeOfferViewed", true).apply();
try {
// For each of the three types that onPurchasesUpdated passes, one flag was just set, so
// "premiumapp" becomes true on this path.
if (prefs.getBoolean("purchased", false) || prefs.getBoolean("monthlySubscribed", false)
|| prefs.getBoolean("sixMonthSubscribed", false) || prefs.getBoolean("ConsumablePremiumFullApp", false)) {
prefs.edit().putBoolean("premiumapp", true).apply();
} else {
prefs.edit().putBoolean("premiumapp", false).apply();
}
} catch (Exception e) {
e.printStackTrace();
}
try {
Log.d("movingactivity", "3l");
// Any failure here is logged and swallowed; the flags written above stay in place.
PremiumOneTime.openNext(app);
activity.finish();
} catch (Exception e) {
Log.d("movingactivity", "error is " + e.getMessage());
e.printStackTrace();
}
Log.d("purchased", "success");
} else if (purchase.getPurchaseState() == 2) {
Log.d("purchased", "pending");
prefs.edit().putBoolean("purchased", false).apply();
prefs.edit().putBoolean("monthlySubscribed", false).apply();
prefs.edit().putBoolean("sixMonthSubscribed", false).apply();
} else {
Log.d("purchased", "not");
prefs.edit().putBoolean("monthlySubscribed", false).apply();
prefs.edit().putBoolean("sixMonthSubscribed", false).apply();
}
}

/**
 * Queries the product as a subscription and lets PurchaseFlowListener launch the billing flow;
 * type is not read.
 */
public final void launchSubscriptionFlow(String productId, String type) {
try {
Log.d("billingclient", "not ready");
if (billingClient.isReady()) {
Log.d("billingclient", "ready");
ImmutableList<QueryProductDetailsParams.Product> productParams = ImmutableList.of(QueryProductDetailsParams.Product.newBuilder()
.setProductId(productId)
.setProductType("subs")
.build());
QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
.setProductList(productParams)
.build();
billingClient.queryProductDetailsAsync(params, new PurchaseFlowListener(this, productId));
}
} catch (Exception e) {
e.printStackTrace();
}
}

/**
 * "lifetime" checks one-time purchases. "6month" and every other value check subscriptions and
 * differ only in which listener gets the results; for example, "sixmonthPeriod" reaches the last
 * branch.
 */
public final void queryPurchases(Context ctx, String type, BillingClient billingClient) {
try {
if (type.trim().equals("lifetime")) {
QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType("inapp").build();
billingClient.queryPurchasesAsync(params, new ResultHolder(this, (PremiumOneTime) ctx, 9, false));
} else if (type.trim().equals("6month")) {
QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType("subs").build();
billingClient.queryPurchasesAsync(params, new MultiListener(9, this, (PremiumOneTime) ctx));
} else {
QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType("subs").build();
billingClient.queryPurchasesAsync(params, new RequestHolder(10, this, (PremiumOneTime) ctx));
}
} catch (Exception e) {
e.printStackTrace();
}
}

@Override
public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
// Only the first product id of each purchase is compared, by substring containment against each
// resource string. An id containing more than one of those strings is handled once per match, and
// a null list does nothing.
Context ctx = this.app;
try {
if (purchases != null) {
for (Purchase purchase : purchases) {
if (purchase.getProducts().get(0).contains(ctx.getString(R.string.premiumIAP))) {
handlePurchase(purchase, "premiumIAP");
}
if (purchase.getProducts().get(0).contains(ctx.getString(R.string.monthlyPremiumApp))) {
handlePurchase(purchase, "monthly");
}
if (purchase.getProducts().get(0).contains(ctx.getString(R.string.six_month_premiumApp))) {
handlePurchase(purchase, "sixmonth");
}
}
}
Log.d("billingclient", "purchase updated ");
} catch (Exception e) {
e.printStackTrace();
}
}
}
