/*
 * Inflates one item layout: a FrameLayout holding an AppCompatImageView and an action button, each
 * looked up through find, so a missing child stops construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import dev.ai.generator.art.R;

/** View binding of res/layout/item.xml, written by hand. */
public final class ItemBinding {
    public final FrameLayout root;
    public final AppCompatImageView imageView;
    public final Button actionButton;

    private ItemBinding(FrameLayout root) {
        this.root = root;
        // The lookup result is cast to AppCompatImageView by the assignment, so the element with
        // this id must be of that class.
        this.imageView = find(root, R.id.imageView);
        this.actionButton = find(root, R.id.actionButton);
    }

    public static ItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent with attachToParent false gives the root layout params built for that
     * parent without adding it; true adds it as well.
     */
    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item, parent, false);
        if (attachToParent) parent.addView(root);
        return new ItemBinding((FrameLayout) root);
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) throw new NullPointerException("Missing view " + root.getResources().getResourceName(id));
        return view;
    }
}
