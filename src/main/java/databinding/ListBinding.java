/*
 * Inflates the list layout and binds its root with a retry and a close button, each checked by
 * find, so construction fails on a missing view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import dev.ai.generator.art.R;

/** View binding of res/layout/list.xml, written by hand. */
public final class ListBinding {
    public final LinearLayout root;
    public final Button retryButton;
    public final Button closeButton;

    private ListBinding(LinearLayout root) {
        this.root = root;
        this.retryButton = find(root, R.id.retryButton);
        this.closeButton = find(root, R.id.closeButton);
    }

    public static ListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the new root, so the binding always wraps it
        // even when it is then added to parent.
        View root = inflater.inflate(R.layout.list, parent, false);
        if (attachToParent) parent.addView(root);
        return new ListBinding((LinearLayout) root);
    }

    /**
     * Throws NullPointerException naming the resource of a missing id, such as the retryButton id,
     * instead of returning null.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) throw new NullPointerException("Missing view " + root.getResources().getResourceName(id));
        return view;
    }
}
