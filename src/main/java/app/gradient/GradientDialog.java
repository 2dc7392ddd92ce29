/*
 * A full-screen loading dialog. onCreate inflates the loading overlay layout and stretches the
 * window over the whole screen. It then turns off overlap for enter and return transitions and
 * paints the window background with the colour resource passed in at construction.
 */
package app.gradient;

import dev.ai.generator.art.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import kotlin.jvm.internal.Intrinsics;

public final class GradientDialog extends Dialog {
    public final int backgroundResId;

    public GradientDialog(Context context, int i) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.backgroundResId = i;

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.loading_progress_overlay);
        Window window = getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT, applied to both width and height.
            window.setLayout(-1, -1);
        }
        if (window != null) {
            window.setAllowEnterTransitionOverlap(false);
        }
        if (window != null) {
            window.setAllowReturnTransitionOverlap(false);
        }
        if (window != null) {
            window.setBackgroundDrawableResource(backgroundResId);
        }
    }
}
