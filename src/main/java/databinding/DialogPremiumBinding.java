/*
 * Inflates the premium dialog layout and keeps its root and the ok and cancel views, found once by
 * id in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import dev.ai.generator.art.R;

/** Hand-written view binding of res/layout/dialog_premium.xml. */
public final class DialogPremiumBinding {
    public final LinearLayout root;
    public final View ok;
    public final View cancel;

    private DialogPremiumBinding(View root) {
        this.root = (LinearLayout) root;
        this.ok = root.findViewById(R.id.ok);
        this.cancel = root.findViewById(R.id.cancel);
    }

    /**
     * Passes a null parent, so the root gets no LayoutParams from its XML layout attributes until
     * some container adds it.
     */
    public static DialogPremiumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, or addView throws NullPointerException.
     */
    public static DialogPremiumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_premium, parent, false);
        if (attachToParent) parent.addView(root);
        return new DialogPremiumBinding(root);
    }
}
