/*
 * Waits for a billing client to connect and then starts a price query on one of two billing
 * managers, chosen by kind. The manager and callback are held as plain Objects and cast when used.
 * A setup result other than OK is logged and the query is dropped.
 */
package connection;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * Billing connection callback for price queries: kind 4 asks app.billing.BillingManager, kind 5
 * app.billing2.BillingManager, once the client is ready.
 */
public final class PriceConnectionListener implements BillingClientStateListener {
    public final Object manager;
    public final String first;
    public final Object callback;
    public final String second;
    public final Object context;
    public final int kind;

    public PriceConnectionListener(Object manager, String first, Object callback, String second, Object context, int kind) {
        this.manager = manager;
        this.first = first;
        this.callback = callback;
        this.second = second;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Log.d("billingthdarad", "price query unavailable: " + billingResult.getResponseCode());
            return;
        }
        // Kind 4 casts to the app.billing types. Every other kind, not only 5, takes the
        // app.billing2 path.
        switch (kind) {
            case 4:
                // fetchPrice's callers pass the plan first and the product id second.
                ((app.billing.BillingManager) manager).queryProductDetails(first, (app.billing.PriceCallback) callback, second);
                return;
            default:
                ((app.billing2.BillingManager) manager).queryPriceDetails(second, (app.billing2.PriceCallback) callback, first);
        }
    }

    /**
     * A dropped connection is ignored, so nothing here reconnects or retries the query.
     */
    @Override
    public final void onBillingServiceDisconnected() {
    }
}
