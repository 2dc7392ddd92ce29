/*
 * Handles the buttons of a PremiumDialog: kind 0 starts a six-month purchase, and every other kind
 * acts as cancel. Both paths use the SharedPreferences file named after the activity's package, so
 * the cancel state outlives the dialog and later launches.
 */
package app.billing;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import dev.ai.generator.art.ui.main.MainActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final PremiumDialog dialog;

    public DialogClickListener(PremiumDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                try {
                    dialog.dismiss();
                    // Dismisses the dialog first, then builds a BillingManager from the dialog's
                    // context and activity. The product id comes from "six_month_premiumId", with
                    // the built-in default used when the key is absent. Any exception, including
                    // one from startPurchase, only shows a short toast.
                    BillingManager billingManager = new BillingManager(dialog.getContext(), dialog.activity);
                    Context context = dialog.getContext();
                    Context activityContext = dialog.activity;
                    billingManager.startPurchase(context,
                            activityContext.getSharedPreferences(activityContext.getPackageName(), Context.MODE_PRIVATE)
                                    .getString("six_month_premiumId", "6month_premium_ios4"), "6month");
                } catch (Exception e) {
                    Toast.makeText(dialog.activity, "Try again later", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                return;
            }
            default: {
                // The first cancel only closes the dialog; the second one opens the main screen.
                try {
                    // A missing flag reads as false, so the very first cancel takes the else
                    // branch and sets it to true. From then on, every cancel leaves the premium
                    // flow.
                    if (dialog.activity.getSharedPreferences(dialog.activity.getPackageName(), dialog.activity.MODE_PRIVATE).getBoolean("cancelPressedPremium", false)) {
                        try {
                            // Each step has its own try, so a failed preference write still lets
                            // the app navigate away.
                            dialog.activity.getSharedPreferences(dialog.activity.getPackageName(), dialog.activity.MODE_PRIVATE).edit().putBoolean("showDismissNotify", false).apply();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            dialog.dismiss();
                            Intent it = new Intent(dialog.activity, MainActivity.class);
                            // Starts MainActivity with NEW_TASK and CLEAR_TOP and the extra target
                            // "none"; finish() then closes the dialog's activity.
                            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            it.putExtra("target", "none");
                            dialog.activity.startActivity(it);
                            dialog.activity.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        dialog.dismiss();
                        dialog.activity.getSharedPreferences(dialog.activity.getPackageName(), dialog.activity.MODE_PRIVATE).edit().putBoolean("cancelPressedPremium", true).apply();
                    }
                } catch (Exception e) {
                    // If anything in the flag check or the first-press branch throws, the
                    // second-press path runs anyway. An error therefore sends the user to the main
                    // screen instead of leaving the dialog open.
                    try {
                        dialog.activity.getSharedPreferences(dialog.activity.getPackageName(), dialog.activity.MODE_PRIVATE).edit().putBoolean("showDismissNotify", false).apply();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    try {
                        dialog.dismiss();
                        Intent it = new Intent(dialog.activity, MainActivity.class);
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        it.putExtra("target", "none");
                        dialog.activity.startActivity(it);
                        dialog.activity.finish();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
