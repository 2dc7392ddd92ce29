/*
 * Stores price strings for OnBoardingMainActivity in its prefs. kind 0 splits on ":" into a month
 * price and an intro price. Any other kind splits on "c;c" into the six-month price, period and
 * trial, then posts a DelayedPostRunnable carrying those parts to the activity's webview.
 */
package app.billing;

import android.util.Log;

import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity;
import tasks.DelayedPostRunnable;

public final class OnboardingPriceCallback implements PriceCallback {
    public final int kind;
    public final OnBoardingMainActivity activity;

    public OnboardingPriceCallback(OnBoardingMainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onPrice(String prices) {
        switch (kind) {
            case 0: {
                try {
                    // For example, "$9.99:$1.99" stores "$9.99" and "$1.99". With no colon, only
                    // the month price is written and the intro price keeps its old value.
                    String[] priceArray = prices.split(":");
                    try {
                        if (priceArray[0] != null) {
                            activity.prefs.edit().putString("actualmonthprice", priceArray[0]).apply();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (priceArray.length > 1 && priceArray[1] != null) {
                            activity.prefs.edit().putString("actualIntroprice", priceArray[1]).apply();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    Log.d("enterintroPage", "error: " + e.getMessage());
                    e.printStackTrace();
                }
                return;
            }
            default: {
                // This branch has no outer try, so a null prices throws out of onPrice before
                // anything is written or posted.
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
                        // An empty trial replaces any stored one when the third part is missing.
                        activity.prefs.edit().putString("6month_trial", "").apply();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // apply() updates the in-memory prefs at once, so the runnable, queued on the
                // webview's thread, already sees the new values.
                activity.webview.post(new DelayedPostRunnable(this,
                        priceArray, 15, false));
                return;
            }
        }
    }
}
