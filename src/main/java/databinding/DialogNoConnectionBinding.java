/*
 * Inflates the no-connection dialog layout and holds its LinearLayout root and its OK and Cancel
 * views, each found once by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.view.View;

import dev.ai.generator.art.R;

/** Hand-written view binding of res/layout/dialog_no_connection.xml. */
public final class DialogNoConnectionBinding {
    public final LinearLayout root;
    public final View buttonOk;
    public final View buttonCancel;

    private DialogNoConnectionBinding(View root) {
        this.root = (LinearLayout) root;
        // The views are typed as View, so the layout may use any widget under these ids. An absent
        // id leaves the field null.
        this.buttonOk = root.findViewById(R.id.buttonOk);
        this.buttonCancel = root.findViewById(R.id.buttonCancel);
    }

    public static DialogNoConnectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogNoConnectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only supplies layout params to the inflated root.
        View root = inflater.inflate(R.layout.dialog_no_connection, parent, false);
        if (attachToParent) parent.addView(root);
        return new DialogNoConnectionBinding(root);
    }
}
