/*
 * Inflates the download dialog layout and exposes its root with the action and close buttons; the
 * private find check makes construction fail at once when either view is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import dev.ai.generator.art.R;

/** View binding of res/layout/download_dialog.xml, written by hand. */
public final class DownloadDialogBinding {
    public final LinearLayout root;
    public final Button actionButton;
    public final Button closeButton;

    private DownloadDialogBinding(LinearLayout root) {
        this.root = root;
        this.actionButton = find(root, R.id.actionButton);
        this.closeButton = find(root, R.id.closeButton);
    }

    /**
     * With a null parent the root keeps no layout params from its XML until it is added to a
     * container.
     */
    public static DownloadDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DownloadDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.download_dialog, parent, false);
        if (attachToParent) parent.addView(root);
        return new DownloadDialogBinding((LinearLayout) root);
    }

    /**
     * Unlike a bare findViewById, a missing id throws NullPointerException naming the resource,
     * such as the closeButton id, so a layout mismatch fails during inflate.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) throw new NullPointerException("Missing view " + root.getResources().getResourceName(id));
        return view;
    }
}
