/*
 * Inflates the toast layout and binds its root with confirm and cancel buttons, both required by
 * find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import dev.ai.generator.art.R;

/** View binding of res/layout/toast.xml, written by hand. */
public final class ToastBinding {
    public final LinearLayout root;
    public final Button confirmButton;
    public final Button cancelButton;

    private ToastBinding(LinearLayout root) {
        this.root = root;
        this.confirmButton = find(root, R.id.confirmButton);
        this.cancelButton = find(root, R.id.cancelButton);
    }

    /**
     * Null parent and no attach: the caller decides where the root goes, and its XML layout params
     * are not applied until then.
     */
    public static ToastBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToastBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.toast, parent, false);
        if (attachToParent) parent.addView(root);
        return new ToastBinding((LinearLayout) root);
    }

    /**
     * Turns a null lookup into a NullPointerException naming the resource, such as the
     * confirmButton id, so a layout without it fails during inflate.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) throw new NullPointerException("Missing view " + root.getResources().getResourceName(id));
        return view;
    }
}
