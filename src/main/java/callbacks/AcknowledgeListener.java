/*
 * Logs the response code of a purchase acknowledgement under the "purchased" tag. The stored kind
 * code does not change what is logged.
 */
package callbacks;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

/**
 * Logs the store's answer to a purchase acknowledgement.
 */
public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final int kind;

    public AcknowledgeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Log.d("purchased", "acknowledged: " + billingResult.getResponseCode());
    }
}
