/*
 * Inflates the language picker layout and holds its root, the save button, the back view and the
 * language list, each found once by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import dev.ai.generator.art.R;

/** Hand-written view binding of res/layout/activity_set_language.xml. */
public final class ActivitySetLanguageBinding {
    public final LinearLayout root;
    public final Button btnSave;
    public final View btnBack;
    public final RecyclerView rvLanguages;

    private ActivitySetLanguageBinding(View root) {
        this.root = (LinearLayout) root;
        // btnSave must be a Button in the layout, because the assignment casts implicitly. btnBack
        // accepts any view type.
        this.btnSave = root.findViewById(R.id.btnSave);
        this.btnBack = root.findViewById(R.id.btnBack);
        this.rvLanguages = root.findViewById(R.id.rvLanguages);
    }

    public static ActivitySetLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySetLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_set_language, parent, false);
        if (attachToParent) parent.addView(root);
        return new ActivitySetLanguageBinding(root);
    }
}
