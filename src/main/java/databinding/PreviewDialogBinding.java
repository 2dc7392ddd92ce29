/*
 * Inflates the preview dialog and binds its root, preview image, title text and action and close
 * buttons. All four lookups go through find in declaration order, so the first missing view aborts
 * construction and the later ones are never looked up.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import dev.ai.generator.art.R;

/** View binding of res/layout/preview_dialog.xml, written by hand. */
public final class PreviewDialogBinding {
    public final LinearLayout root;
    public final ImageView previewImage;
    public final TextView titleText;
    public final Button actionButton;
    public final Button closeButton;

    private PreviewDialogBinding(LinearLayout root) {
        this.root = root;
        this.previewImage = find(root, R.id.previewImage);
        this.titleText = find(root, R.id.titleText);
        this.actionButton = find(root, R.id.actionButton);
        this.closeButton = find(root, R.id.closeButton);
    }

    public static PreviewDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A root other than LinearLayout throws ClassCastException at the cast, before any child
     * lookup.
     */
    public static PreviewDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.preview_dialog, parent, false);
        if (attachToParent) parent.addView(root);
        return new PreviewDialogBinding((LinearLayout) root);
    }

    /**
     * The result is cast to the field's declared type, so an element of the wrong widget class
     * throws ClassCastException at the assignment.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) throw new NullPointerException("Missing view " + root.getResources().getResourceName(id));
        return view;
    }
}
