/*
 * Tints an activity's status bar using the app gradient config. The constructor loads the config
 * once through AppGradientLoader, and the config stays null if loading fails. applyStatusBarColor
 * takes the primary button colour, darkens each channel to 80%, sets the result as the status bar
 * colour, then picks light or dark icons from its luminance. Any exception, including a missing or
 * unparsable colour, is caught and logged through Timber.
 */
package app.gradient;

import android.graphics.Color;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import dev.ai.generator.art.BaseApp;
import dev.ai.generator.art.utils.AppGradientConfig;

import kotlin.ranges.RangesKt;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class StatusBarStyler {
    public AppGradientConfig config;

    public StatusBarStyler(BaseApp context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            AppGradientLoader appGradientLoader = new AppGradientLoader(context);
            this.config = appGradientLoader.loadConfig();
        } catch (Exception e) {
            String message = "Error loading app configuration: " + e.getMessage();
            Timber.Forest.e(message);
        }
    }

    public final void applyStatusBarColor(AppCompatActivity activity) {
        try {
            AppGradientConfig config = this.config;
            // Any null link in the chain leads to an empty string, which parseColor cannot read,
            // so the catch block below handles it.
            String buttonColor = (config == null || config.buttonColors == null || config.buttonColors.primary == null)
                    ? "" : config.buttonColors.primary;
            int parseColor = Color.parseColor(buttonColor);
            float factor = 0.8f;

            int alpha = Color.alpha(parseColor);
            // For example, red 200 times 0.8 gives 160; the cap at 255 can't trigger because the
            // factor is below 1.
            int scaledRed = RangesKt.coerceAtMost((int) (Color.red(parseColor) * factor), 255);
            int scaledGreen = RangesKt.coerceAtMost((int) (Color.green(parseColor) * factor), 255);
            int scaledBlue = RangesKt.coerceAtMost((int) (Color.blue(parseColor) * factor), 255);
            int resultColor = Color.argb(alpha, scaledRed, scaledGreen, scaledBlue);

            Window window = activity.getWindow();
            // Integer.MIN_VALUE is the FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS bit, which
            // setStatusBarColor needs in order to take effect.
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(resultColor);

            double red = 0.299 * Color.red(resultColor);
            double green = 0.587 * Color.green(resultColor);
            // The weighted luma is inverted, so this measures darkness: pure white gives 0.0 and
            // black gives 1.0.
            double brightness = 1.0 - ((red + green) + (0.114 * Color.blue(resultColor))) / 255.0;

            window = activity.getWindow();
            // dark status bar icons on a light background
            if (brightness < 0.5) {
                // 8192 is SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; passing 0 clears every visibility flag
                // and restores light icons.
                window.getDecorView().setSystemUiVisibility(8192);
            } else {
                window.getDecorView().setSystemUiVisibility(0);
            }
        } catch (Exception  e) {
            String message = "Error applying status bar color: " + e.getMessage();
            Timber.Forest.e(message);
        }
    }
}
