/*
 * Inflates the set-language dialog and keeps its root plus the btnRetry and btnCancel views,
 * fetched by id once at construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.view.View;

import dev.ai.generator.art.R;

/** Hand-written view binding of res/layout/dialog_set_language.xml. */
public final class DialogSetLanguageBinding {
    public final LinearLayout root;
    public final View btnRetry;
    public final View btnCancel;

    private DialogSetLanguageBinding(View root) {
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        this.root = (LinearLayout) root;
        // A missing id leaves the field null rather than failing here.
        this.btnRetry = root.findViewById(R.id.btnRetry);
        this.btnCancel = root.findViewById(R.id.btnCancel);
    }

    public static DialogSetLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogSetLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_set_language, parent, false);
        if (attachToParent) parent.addView(root);
        return new DialogSetLanguageBinding(root);
    }
}
