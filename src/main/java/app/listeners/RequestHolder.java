package app.listeners;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import dev.ai.generator.art.R;

/**
 * Holder of one request's arguments, chosen by kind. Kind 14 is the file helper of the home photo
 * pickers: the caller sets context and uri, then asks for the file's display name. Kinds 7 and 10
 * restore a subscription: 7 the six-month plan for app.billing.BillingManager, 10 the monthly plan
 * for app.billing2.BillingManager; an empty answer clears the flag.
 */
public final class RequestHolder implements PurchasesResponseListener {
    public final int kind;
    public Context context;
    public Uri uri;
    public Object manager;

    /**
     * The boolean is ignored; context, uri and manager stay null until set.
     */
    public RequestHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    public RequestHolder(int kind, Object manager, Context context) {
        this.kind = kind;
        this.manager = manager;
        this.context = context;
    }

    /** The display name of a content uri, else the last segment of its path; null when neither exists. */
    public final String getFileName() {
        // Only content uris are queried; any other scheme goes straight to the last path segment.
        if ("content".equals(uri.getScheme())) {
            // try-with-resources closes the cursor on every path, including the early return.
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String name = cursor.getString(0);
                    if (name != null) {
                        return name;
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return uri.getLastPathSegment();
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        try {
            // Every kind other than 7 takes the monthly branch and casts manager to
            // app.billing2.BillingManager.
            switch (kind) {
                case 7: {
                    app.billing.BillingManager billingManager = (app.billing.BillingManager) manager;
                    // Cleared only on an OK answer with no purchases, so a failed query keeps the
                    // flag.
                    if (list.isEmpty() && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        billingManager.prefs.edit().putBoolean("sixMonthSubscribed", false).apply();
                    }
                    for (Purchase purchase : list) {
                        // Only each purchase's first product id is checked, by substring, against
                        // the plan's id resource.
                        if (purchase.getProducts().get(0).contains(context.getString(R.string.adamssighttwomonth))) {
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
                        if (purchase.getProducts().get(0).contains(context.getString(R.string.monthlyPremiumApp))) {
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
