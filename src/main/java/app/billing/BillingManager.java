/*
 * Wraps a Play Billing client for one screen: it builds a client, starts a connection through a
 * listener object, and through later calls looks up prices, fetches product details before a
 * purchase, queries owned purchases and turns completed purchases into SharedPreferences flags.
 * The billingClient field is replaced by each of connect, fetchPrice and checkPurchase, so
 * queryProductDetails and refreshProductDetails act on whichever client was built last and return
 * early while it is not ready. Purchase results arrive in onPurchasesUpdated, which picks a plan
 * by matching the first product id against string resources and passes it to handlePurchase. prefs
 * is the shared store: handlePurchase writes entitlement and navigation flags there, and
 * PriceResponseListener writes currency values into it through this object.
 */
package app.billing;

import connection.PriceConnectionListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.firebase.analytics.FirebaseAnalytics;

import dev.ai.generator.art.R;
import dev.ai.generator.art.ui.main.MainActivity;
import dev.ai.generator.art.ui.newonboarding.NewOnboardingActivity;
import dev.ai.generator.art.ui.splash.SplashActivity;

import app.listeners.BillingConnectionListener;
import app.listeners.MonthlyPurchasesListener;
import app.listeners.MultiListener;
import app.listeners.RequestHolder;

import callbacks.AcknowledgeListener;
import tasks.RestartHolder;
import androidx.appcompat.app.AppCompatActivity;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Registered as the purchases listener of every client it builds, so purchase results on any of
 * those clients come back to onPurchasesUpdated.
 */
public final class BillingManager implements PurchasesUpdatedListener {

    public final Context context;
    public final FragmentActivity activity;
    /**
     * Preferences file named after the package and opened in private mode (0); it holds the
     * entitlement flags, navigation flags and the price values written by PriceResponseListener.
     */
    public final SharedPreferences prefs;
    /**
     * Starts false; an OK billing result sets it, and the next USER_CANCELED result consumes it
     * and raises showDismissNotify.
     */
    public boolean dismissPending;
    /**
     * Replaced for every PURCHASED purchase that is handled, whether or not an acknowledge call is
     * made.
     */
    public AcknowledgeListener acknowledgeListener;
    /**
     * Null until connect, fetchPrice or checkPurchase runs; before that the query methods throw
     * NullPointerException inside their try blocks and do nothing.
     */
    public BillingClient billingClient;

    public BillingManager( Context mContext, FragmentActivity activity) {
        Log.e("newCheckPremium", " get premium called ");
        context = mContext;
        this.activity = activity;
        this.dismissPending = false;
        prefs = mContext.getSharedPreferences ( mContext.getPackageName() , 0 );
    }

    /**
     * Builds a fresh client with pending purchases enabled and starts connecting; what follows the
     * connection is left to BillingConnectionListener, which receives this manager, the context,
     * plan and packageName. Any exception is printed and swallowed, so the caller gets no signal
     * of failure.
     */
    public final void connect( Context context , String packageName , String plan ) {
        try {
            Log.e("newCheckPremium", " call iap called ");
            billingClient = BillingClient.newBuilder(context)
                    .enablePendingPurchases()
                    .setListener(this)
                    .build();
            billingClient.startConnection ( new BillingConnectionListener( this , context , plan , packageName ) );
        }
        catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * Same client setup as connect but with no try block, so a build or connection error reaches
     * the caller; the lookup is carried on by PriceConnectionListener with the product type,
     * callback and skuId.
     */
    public final void fetchPrice(AppCompatActivity context, String skuId, String productType, PriceCallback priceCallback) {
        Log.e("newCheckPremium", " get price called ");
        billingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        billingClient.startConnection ( new PriceConnectionListener( this , productType , priceCallback , skuId , context , 4 ) );
    }

    /**
     * Asks for the details of one product and hands the answer to PriceResponseListener, which
     * turns it into a price string for priceCallback. A blank productId or a client that is not
     * ready returns silently, and priceCallback is then never called.
     */
    public final void queryProductDetails( String productId , PriceCallback priceCallback , String productType ) {
        try {
            if (productId.trim().isEmpty() || !billingClient.isReady()) {
                return;
            }
            ImmutableList<QueryProductDetailsParams.Product> prod;
            // Only the exact type lifetime, after trimming, is looked up as a one-time product;
            // every other type, including sixmonthIntro, monthly and 6month, is looked up as a
            // subscription.
            if ( productType.trim().equals ( "lifetime" ) ) {
                prod = ImmutableList.of(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(BillingClient.ProductType.INAPP).build());
            } else {
                prod = ImmutableList.of(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(BillingClient.ProductType.SUBS).build());
            }
            QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(prod).build();
            PriceResponseListener responseListener = new PriceResponseListener(this, productType , priceCallback);
            billingClient.queryProductDetailsAsync(queryProductDetailsParams, responseListener);
        }
        catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * Turns one purchase into stored entitlement and then either posts a restart or opens the next
     * screen. IAPtype is matched against premiumIAP, monthly and sixmonth; any other value clears
     * both subscription flags without setting purchased.
     */
    public final void handlePurchase(Purchase purchase, String IAPtype) {
        Log.e("newCheckPremium", " IAPtype: " + IAPtype);
        for (int i = 0; i < purchase.getProducts().size(); i++) {
            Log.e("newCheckPremium", " onQueryPurchasesResponse purchase.getOrderId(): " + purchase.getProducts().get(i));
        }

            // If any entitlement flag is already set, the purchase is ignored entirely: no
            // acknowledge, no flag change, no analytics and no navigation.
            if (prefs.getBoolean("purchased", false) || prefs.getBoolean("monthlySubscribed", false) || prefs.getBoolean("sixMonthSubscribed", false)) {
            } else {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    Log.e("newCheckPremium", "PURCHASED IAPtype: " + IAPtype);
                    acknowledgeListener = new AcknowledgeListener(9);
                    if (!purchase.isAcknowledged()) {
                        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                        // Acknowledge the purchase if it hasn't already been acknowledged.
                        billingClient.acknowledgePurchase(params, acknowledgeListener);
                    }

                    // For monthly and sixmonth both subscription flags are cleared here and the
                    // matching one is set again below, so the order of these blocks matters:
                    // moving this clear after them would wipe the new flag.
                    if (IAPtype.trim().equals("premiumIAP")) {
                        prefs.edit().putBoolean("purchased", true).apply();
                    } else {
                        Log.d("purchased", "one");
                        Log.d("monthlySubedaab", "fivemonth ");
                        prefs.edit().putBoolean("monthlySubscribed", false).apply();
                        prefs.edit().putBoolean("sixMonthSubscribed", false).apply();
                    }
                    Log.d("purchasedjson", "IAPtype: " + IAPtype);

                    // Grant entitlement to the user.
                    boolean resume = true;


                    // Example: IAPtype monthly clears both flags above, sets monthlySubscribed
                    // true here and sets resume false, so the clear below is skipped and only
                    // monthlySubscribed ends up true.
                    if (IAPtype.trim().equals("monthly")) {
                        prefs.edit().putBoolean("monthlySubscribed", true).apply();
                        Log.d("monthlySubedaab", "purchased fivemonth becames " + prefs.getBoolean("monthlySubscribed", false));
                        resume = false;
                    }
                    if (IAPtype.trim().equals("sixmonth")) {
                        prefs.edit().putBoolean("sixMonthSubscribed", true).apply();
                        resume = false;
                    }


                    // Neither subscription was bought: clear both subscription flags.
                    if (resume) {
                        Log.d("purchased", "two");
                        Log.d("monthlySubedaab", "sixmonth ");
                        prefs.edit().putBoolean("sixMonthSubscribed", false).apply();
                        prefs.edit().putBoolean("monthlySubscribed", false).apply();

                    }


                    // Analytics failures are caught so they never stop the entitlement and
                    // navigation steps that follow.
                    try {
                        Bundle params = new Bundle();
                        params.putString("language", prefs.getString("languageset", "en"));
                        FirebaseAnalytics.getInstance(context).logEvent("premiumpurchased", params);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // onPurchasesUpdated sets appOpened true before calling here, so on that path
                    // the else branch runs; this first branch, taken only while appOpened is still
                    // false, marks it and posts a RestartHolder to the UI thread instead of
                    // opening a screen.
                    if (!prefs.getBoolean("appOpened", false)) {
                        prefs.edit().putBoolean("appOpened", true).apply();
                        try {
                            activity.runOnUiThread ( new RestartHolder( this , 4 ) );
                        }
                        catch ( Exception e ) {
                            Log.d ( "alerterror" , "purchasedjson alert error: " + e.getMessage () );
                            e.printStackTrace ();
                        }
                    } else {
                        try {
                            // Recomputes premiumapp from the three flags just written; for a
                            // PURCHASED purchase with IAPtype premiumIAP, monthly or sixmonth one
                            // of them is now true, so premiumapp becomes true.
                            if ( prefs.getBoolean ( "purchased" , false ) || prefs.getBoolean ( "monthlySubscribed" , false ) || prefs.getBoolean ( "sixMonthSubscribed" , false ) ) {
                                prefs.edit ().putBoolean ( "premiumapp" , true ).apply ();
                            }
                            else {
                                prefs.edit ().putBoolean ( "premiumapp" , false ).apply ();
                            }
                        }
                        catch ( Exception e ) {
                            e.printStackTrace ();
                        }
                        prefs.edit().putBoolean("appOpened", true).apply();
                        // With onBoardingNewFlag set, an empty prefsPlan opens the onboarding
                        // preference page and a stored plan opens the splash screen; without the
                        // flag the main screen opens. Each path clears the task above the target
                        // and finishes the hosting activity.
                        if (prefs.getBoolean("onBoardingNewFlag", false)) {
                            if (prefs.getString("prefsPlan", "").trim().isEmpty()) {
                                Intent intent = new Intent(context, NewOnboardingActivity.class);
                                intent.putExtra("openPage", "changePref");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                                activity.finish();
                            } else {
                                Intent intent = new Intent(context, SplashActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                                activity.finish();
                            }
                        } else {
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            activity.finish();
                        }
                    }
                    Log.d("purchased", "success");
                } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                    prefs.edit().putBoolean("purchased", false).apply();
                    prefs.edit().putBoolean("monthlySubscribed", false).apply();
                    prefs.edit().putBoolean("sixMonthSubscribed", false).apply();
                    Log.d("monthlySubedaab", "onemonth ");

                } else {

                    // Any other state clears the two subscription flags and leaves purchased
                    // untouched.
                    Log.d("purchased", "not");
                    //handle invalid purchase
                    prefs.edit().putBoolean("monthlySubscribed", false).apply();
                    prefs.edit().putBoolean("sixMonthSubscribed", false).apply();
                    Log.d("monthlySubedaab", "twomonth ");
                    Log.d("purchasedListepmty", "else ");
                }
            }
    }

    /**
     * Prepares a purchase: showDismissNotify is reset first, even when the client turns out not to
     * be ready, then the product's details are fetched and passed to PurchaseFlowListener with the
     * type and id. Unlike queryProductDetails, a blank productId is not rejected here.
     */
    public final void refreshProductDetails( String productId , String productType ) {
        try {
            prefs.edit().putBoolean( "showDismissNotify" , false).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            if (!billingClient.isReady()) {
                return;
            }
            ImmutableList<QueryProductDetailsParams.Product> prod;
            if ( productType.trim().equals( "lifetime" ) ) {
                prod = ImmutableList.of(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(BillingClient.ProductType.INAPP).build());
            } else {
                prod = ImmutableList.of(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(BillingClient.ProductType.SUBS).build());
            }
            QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(prod).build();
            PurchaseFlowListener responseListener = new PurchaseFlowListener( this , productType , productId );
            billingClient.queryProductDetailsAsync(queryProductDetailsParams, responseListener);
        }
        catch ( Exception e ) {
            e.printStackTrace();
        }
    }


    /**
     * Queries owned purchases on the client passed in, not the field. The key picks product type
     * and listener: lifetime queries one-time products, 6month and monthly query subscriptions
     * with different listeners, and any other value queries nothing.
     */
    public final void refreshPurchases( Context context , String productId , BillingClient billingClient) {
        Log.e("newCheckPremium", " refresh purchase list called ");
        try{
            if ( productId.trim().equals("lifetime")) {
                PurchasesResponseListener purchasesResponseListener = new MultiListener ( 6 , this , context );
                billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), purchasesResponseListener);
            } else if ( productId.trim ().equals ( "6month" ) ) {
                PurchasesResponseListener purchasesResponseListener = new RequestHolder( 7 , this , context );
                billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), purchasesResponseListener);
            } else if ( productId.trim().equals ( "monthly" ) ) {
                PurchasesResponseListener purchasesResponseListener = new MonthlyPurchasesListener( this , context , false );
                billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), purchasesResponseListener);
            }
        }
        catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * Each purchase first marks appOpened, then its first product id is tested with contains
     * against three string resources, and each match calls handlePurchase with the matching plan
     * name. A purchase with an empty product list throws inside the try, which ends the loop for
     * any purchases after it.
     */
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases ) {
        try {
            Log.e("newCheckPremium", " on purchase updated called ");


            if (purchases != null) {
                for (Purchase purchase : purchases) {

                    prefs.edit().putBoolean("appOpened", true).apply();
                    if (purchase.getProducts().get(0).contains(context.getString(R.string.premium_IAP_Para_1))) {
                        handlePurchase(purchase, "premiumIAP");
                    }
                    if (purchase.getProducts().get(0).contains(context.getString(R.string.adamssightnewmonth))) {
                        handlePurchase(purchase, "monthly");
                    }
                    if (purchase.getProducts().get(0).contains(context.getString(R.string.adamssighttwomonth))) {
                        handlePurchase(purchase, "sixmonth");
                    }
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }


        // Runs even when the loop above threw. An OK result arms dismissPending; a later
        // USER_CANCELED while armed disarms it and sets showDismissNotify, while a cancel without
        // a prior OK changes nothing.
        try {
            if ( billingResult.getResponseCode () == BillingClient.BillingResponseCode.USER_CANCELED ) {
                if ( dismissPending ) {
                    dismissPending = false;
                    try {
                        prefs.edit().putBoolean( "showDismissNotify" , true).apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            else if ( billingResult.getResponseCode () == BillingClient.BillingResponseCode.OK ) {
                dismissPending = true;
            }
        }
        catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    // Callers name connect under these names.
    public final void purchase(Context context, String productId, String plan) {
        connect(context, productId, plan);
    }

    public final void launchPurchase(Context context, String productId, String plan) {
        connect(context, productId, plan);
    }

    public final void startPurchase(Context context, String productId, String plan) {
        connect(context, productId, plan);
    }

    // Ownership check: queries the owned purchases of the plan's type and answers whether productId is among them.
    public final void checkPurchase(Context context, String plan, String productId, kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> result) {
        // Like connect, replaces billingClient with a new client on every call, but has no try
        // block, so build or connection errors reach the caller; plan, productId and result go to
        // BillingConnectionListener through a different constructor.
        billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new BillingConnectionListener(this, plan, productId, result));
    }
}
