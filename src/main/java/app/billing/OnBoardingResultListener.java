/*
 * One object serves three callbacks for OnBoardingMainActivity. It is an activity result handler
 * that sets the NotifyPermissionAsked flag, a task listener that logs a successful Boolean result,
 * and a PriceCallback that stores price strings in activity.prefs. kind matters only in onPrice,
 * where it chooses which plan's keys are written.
 */
package app.billing;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity;
import timber.log.Timber;
import androidx.activity.result.ActivityResultCallback;

public final class OnBoardingResultListener implements OnCompleteListener<Boolean>, ActivityResultCallback, PriceCallback {
    public final int kind;
    public final OnBoardingMainActivity activity;

    public OnBoardingResultListener(OnBoardingMainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        try {
            Context context = activity;
            context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                    .edit().putBoolean("NotifyPermissionAsked", true).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // A failed task is ignored; on success, its Boolean result goes into a debug log.
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            String msg = "Config params updated: " + updated;
            Timber.d(msg, new Object[0]);
            FirebaseRemoteConfig.getInstance().getBoolean("introductoryIAP");
        }
    }

    @Override
    public void onPrice(String prices) {
        // kind 2 stores the whole string as "lifetime", kind 3 stores the monthly price and
        // period, and any other kind stores the six-month price, period and trial.
        switch (kind) {
            case 2: {
                try {
                    activity.prefs.edit().putString("lifetime", prices).apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 3: {
                try {
                    // split takes a regex, but "c;c" has no special characters, so it splits on
                    // that literal text: "$4.99c;cP1M" gives ["$4.99", "P1M"]. Without a
                    // separator, the whole string lands in element 0.
                    String[] priceArray = prices.split("c;c");
                    try {
                        if (priceArray[0] != null) {
                            activity.prefs.edit().putString("monthly", priceArray[0]).apply();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // split drops trailing empty parts, so "$4.99c;c" has length 1 and the
                        // stored period is left unchanged.
                        if (priceArray.length > 1 && priceArray[1] != null) {
                            activity.prefs.edit().putString("monthly_period", priceArray[1]).apply();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                try {
                    // A null prices fails at split and is caught by the outer try, so all keys
                    // keep their old values.
                    String[] priceArray = prices.split("c;c");
                    try {
                        if (priceArray[0] != null) {
                            activity.prefs.edit().putString("6month", priceArray[0]).apply();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (priceArray.length > 1 && priceArray[1] != null) {
                            activity.prefs.edit().putString("6month_period", priceArray[1]).apply();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (priceArray.length > 2 && priceArray[2] != null) {
                            activity.prefs.edit().putString("6month_trial", priceArray[2]).apply();
                        } else {
                            activity.prefs.edit().putString("6month_trial", "").apply();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
