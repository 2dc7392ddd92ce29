package app.purchase;

import android.app.AlertDialog;
import android.content.SharedPreferences;

import com.rentavik.onetimepurchase.PremiumOneTime;

import app.billing.ClickHandler;
import app.billing2.BillingManager;
import dev.ai.generator.art.R;

/**
 * Owned by the intro-offer screen: the page's "introductory" link asks the user to confirm, and
 * the confirm button (ClickHandler) starts the intro six-month purchase.
 */
public final class BillingStartListener {
    public final Object preferences;
    public final Object premiumActivity;
    public final Object billingManager;

    public BillingStartListener(PremiumOneTime premiumActivity, SharedPreferences preferences, BillingManager billingManager) {
        this.premiumActivity = premiumActivity;
        this.preferences = preferences;
        this.billingManager = billingManager;
    }

    public final void startBilling(String url) {
        // The field is typed Object, but the constructor only ever stores a PremiumOneTime, so
        // this cast holds.
        new AlertDialog.Builder((PremiumOneTime) premiumActivity)
                .setMessage(R.string.intro_offer_confirm)
                .setPositiveButton(R.string.btn_get_started, new ClickHandler(this, 1))
                .setNegativeButton(R.string.dialogNo, null)
                .show();
    }
}
