/*
 * Shows a full-width premium offer dialog during onboarding and fills its texts from the
 * activity's shared preferences, which are named after the package. The price line comes from the
 * "6month" entry, and the "6month_trial" entry decides between trial and plain wording. Each call
 * to dismiss stores "cancelPressedPremium", so the title changes to the unlock-more-features text
 * the next time onCreate runs. The continue button and the title text get click listeners of kinds
 * 0 and 1.
 */
package app.billing;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import dev.ai.generator.art.R;
import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity;

public final class PremiumDialog extends Dialog {
    public final OnBoardingMainActivity activity;
    /**
     * Used only to set the dialog's minimum width, which is this value minus 120.
     */
    public final int screenWidth;

    /**
     * The window is attached to the first argument, while preferences and resources are always
     * read through the second.
     */
    public PremiumDialog(OnBoardingMainActivity activity, OnBoardingMainActivity context, int screenWidth) {
        super(activity);
        this.activity = context;
        this.screenWidth = screenWidth;
    }

    @Override
    public final void dismiss() {
        // Errors are swallowed so that super.dismiss is still reached and the dialog always
        // closes.
        try {
            SharedPreferences.Editor edit = activity
                    .getSharedPreferences(activity.getPackageName(), 0).edit();
            edit.putBoolean("cancelPressedPremium", true);
            // apply writes in the background, so the flag is visible in memory at once but is not
            // confirmed on disk when dismiss returns.
            edit.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.dismiss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        final OnBoardingMainActivity context = activity;
        super.onCreate(bundle);
        try {
            // A color value of 0 is fully transparent, so only the layout's own card is drawn.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the width fills the screen and the height
        // fits the content.
        getWindow().setLayout(-1, -2);
        try {
            getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.premium_dialog);
        // For example, a screenWidth of 1080 gives a minimum width of 960.
        try {
            CardView cardView = (CardView) findViewById(R.id.card);
            ((LinearLayout) findViewById(R.id.dialog)).setMinimumWidth(screenWidth - 120);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView textView = (TextView) findViewById(R.id.tv_create_only_image);
        try {
            // This is true only after an earlier dismiss has stored the flag; otherwise the
            // layout's own title stays.
            if (context
                    .getSharedPreferences(context.getPackageName(), 0).getBoolean("cancelPressedPremium", false)) {
                textView.setText(context.getResources().getString(R.string.unlock_more_features));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView textView2 = (TextView) findViewById(R.id.tv_start);
        TextView textView3 = (TextView) findViewById(R.id.tv_price);
        try {
            // When "6month" is empty, or any step throws, the fallback line with the fixed price
            // is shown.
            if (!context.getSharedPreferences(context.getPackageName(), 0).getString("6month", "").equals("")) {
                String string = context.getSharedPreferences(context.getPackageName(), 0).getString("6month", "");
                String string2 = context.getSharedPreferences(context.getPackageName(), 0).getString("6month_trial", "");
                // The stored value keeps its parts apart with "b;b"; the first part is the price shown.
                String[] split = string.split("b;b");
                if (split.length <= 0 || split[0] == null) {
                    textView3.setText(context.getResources().getString(R.string.premium_dialog_price) + ", then ₹1999 / 6 " + context.getResources().getString(R.string.month) + ".");
                } else {
                    // With a trial stored, the line reads as the trial price text, then ", then ",
                    // the first part, " / 6 ", the month word and a full stop.
                    String string3 = context.getResources().getString(R.string.premium_dialog_price) + ", then " + split[0] + " / 6 " + context.getResources().getString(R.string.month) + ".";
                    // Without a trial, the leading trial text is dropped and only the first part
                    // per six months is shown.
                    if (string2.equals("")) {
                        string3 = split[0] + " / 6 " + context.getResources().getString(R.string.month) + ".";
                    }
                    Log.d("premiumcalling", "textVal : " + string3);
                    textView3.setText(string3);
                }
            } else {
                textView3.setText(context.getResources().getString(R.string.premium_dialog_price) + ", then ₹1999 / 6 " + context.getResources().getString(R.string.month) + ".");
            }
        } catch (Exception e) {
            textView3.setText(context.getResources().getString(R.string.premium_dialog_price) + ", then ₹1999 / 6 " + context.getResources().getString(R.string.month) + ".");
            Log.d("freesixer", e.getMessage());
            e.printStackTrace();
        }
        Button button = (Button) findViewById(R.id.btn_continue);
        TextView textView4 = (TextView) findViewById(R.id.try_isp_txt_premium);
        try {
            // With no trial stored, the button and helper text switch to get-started wording;
            // otherwise the layout's texts remain.
            if (context.getSharedPreferences(context.getPackageName(), 0).getString("6month_trial", "").equals("")) {
                button.setText(context.getResources().getString(R.string.btn_get_started));
                textView4.setText(context.getResources().getString(R.string.premium_dialog_how_touse));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        button.setOnClickListener(new DialogClickListener(this, 0));
        textView.setOnClickListener(new DialogClickListener(this, 1));
    }
}
