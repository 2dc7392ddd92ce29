/*
 * Inflates the no-network dialog layout and binds its positive and negative buttons, failing at
 * once when either is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import dev.ai.generator.art.R;

/** View binding of res/layout/dialog_no_network.xml, written by hand. */
public final class DialogNoNetworkBinding {
    public final LinearLayout root;
    public final Button positiveButton;
    public final Button negativeButton;

    /**
     * The root arrives already cast to LinearLayout by inflate.
     */
    private DialogNoNetworkBinding(LinearLayout root) {
        this.root = root;
        this.positiveButton = find(root, R.id.positiveButton);
        this.negativeButton = find(root, R.id.negativeButton);
    }

    public static DialogNoNetworkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogNoNetworkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_no_network, parent, false);
        if (attachToParent) parent.addView(root);
        return new DialogNoNetworkBinding((LinearLayout) root);
    }

    /**
     * Finds a view by id and throws NullPointerException naming the resource, for example "Missing
     * view <package>:id/positiveButton". A layout mismatch therefore fails at inflate time, not at
     * first use.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) throw new NullPointerException("Missing view " + root.getResources().getResourceName(id));
        return view;
    }
}
