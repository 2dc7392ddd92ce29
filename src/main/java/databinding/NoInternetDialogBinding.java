/*
 * Inflates the no-internet dialog layout and binds its root with an action and a close button
 * through find, so a missing view fails at construction instead of at first click.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import dev.ai.generator.art.R;

/** View binding of res/layout/no_internet_dialog.xml, written by hand. */
public final class NoInternetDialogBinding {
    public final LinearLayout root;
    public final Button actionButton;
    public final Button closeButton;

    private NoInternetDialogBinding(LinearLayout root) {
        this.root = root;
        this.actionButton = find(root, R.id.actionButton);
        this.closeButton = find(root, R.id.closeButton);
    }

    /**
     * The one-argument form passes a null parent and no attach, so the root's XML layout
     * attributes are not turned into LayoutParams.
     */
    public static NoInternetDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NoInternetDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.no_internet_dialog, parent, false);
        if (attachToParent) parent.addView(root);
        return new NoInternetDialogBinding((LinearLayout) root);
    }

    /**
     * getResourceName supplies the full resource name of the missing id for the exception message.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) throw new NullPointerException("Missing view " + root.getResources().getResourceName(id));
        return view;
    }
}
