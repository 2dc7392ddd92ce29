/*
 * Inflates the delete-account layout and keeps its LinearLayout root and the delete button view,
 * found once by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.view.View;

import dev.ai.generator.art.R;

/** Hand-written view binding of res/layout/activity_delete_account.xml. */
public final class ActivityDeleteAccountBinding {
    public final LinearLayout root;
    public final View deleteButton;

    private ActivityDeleteAccountBinding(View root) {
        this.root = (LinearLayout) root;
        // This is null if the layout lacks that id, and nothing here checks it.
        this.deleteButton = root.findViewById(R.id.deleteButton);
    }

    public static ActivityDeleteAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDeleteAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params at this point. The view is added to it by hand when
        // attachToParent is true, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
        if (attachToParent) parent.addView(root);
        return new ActivityDeleteAccountBinding(root);
    }
}
