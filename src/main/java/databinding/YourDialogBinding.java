/*
 * Inflates the paywall dialog and keeps its root, gif image and close button, each found by id
 * once; an absent id leaves its field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import dev.ai.generator.art.R;

/** Hand-written view binding of the home paywall dialog (res/layout/your_dialog.xml). */
public final class YourDialogBinding {
    private final LinearLayout rootView;
    public final ImageView gifImage;
    public final Button closeButton;

    private YourDialogBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        this.gifImage = rootView.findViewById(R.id.gif_image);
        this.closeButton = rootView.findViewById(R.id.close_button);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflation never attaches; addView runs afterwards only on request, so the result always
     * wraps the new root.
     */
    public static YourDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.your_dialog, parent, false);
        if (attachToParent) parent.addView(root);
        return new YourDialogBinding(root);
    }
}
