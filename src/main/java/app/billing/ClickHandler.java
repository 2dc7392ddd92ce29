/*
 * Routes a dialog click to one of two actions picked by kind, using the target object given at
 * construction. With kind 0 a PrivacyAndTerms screen is finished. Any other kind dismisses the
 * dialog and starts billing through the target's BillingManager, for a product id read from its
 * preferences.
 */
package app.billing;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.rentavik.onetimepurchase.PremiumOneTime;

import app.billing2.BillingManager;
import app.purchase.BillingStartListener;
import dev.ai.generator.art.ui.onboarding_activity.PrivacyAndTerms;

public final class ClickHandler implements DialogInterface.OnClickListener {
    public final int kind;

    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object target = this.target;
        switch (kind) {
            // A failure while finishing is printed and swallowed, so the click handler never
            // throws from this branch.
            case 0:
                PrivacyAndTerms privacyAndTerms = (PrivacyAndTerms) target;
                try {
                    privacyAndTerms.finish();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                BillingStartListener billingStartListener = (BillingStartListener) target;
                // Throws NullPointerException on a null target before the dialog is dismissed.
                billingStartListener.getClass();
                dialogInterface.dismiss();
                // The preference key may be absent, and then the built-in default id is used;
                // "6month" is passed as the plan tag.
                String string = ((SharedPreferences) billingStartListener.preferences).getString("six_month_premiumId_intro", "6month_premium_yearly_annual_india");
                PremiumOneTime premiumOneTime = ((PremiumOneTime) billingStartListener.premiumActivity);
                ((BillingManager) billingStartListener.billingManager).initBillingClient(premiumOneTime, string, "6month");
                return;
        }
    }
}
