/*
 * Inflates one language row and keeps its container, abbreviation and name texts and the check
 * image, found by id once per inflate.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import dev.ai.generator.art.R;

/** Hand-written view binding of res/layout/item_language.xml. */
public final class ItemLanguageBinding {
    public final FrameLayout root;
    public final View llLanguage;
    public final TextView tvLanguageAbbreviation;
    public final TextView tvLanguageName;
    public final ImageView llCheck;

    /**
     * Lookups are unchecked, so an absent id leaves that field null; llCheck is typed ImageView
     * and the two text fields TextView, so a mismatched element type throws ClassCastException
     * here.
     */
    private ItemLanguageBinding(View root) {
        this.root = (FrameLayout) root;
        this.llLanguage = root.findViewById(R.id.llLanguage);
        this.tvLanguageAbbreviation = root.findViewById(R.id.tvLanguageAbbreviation);
        this.tvLanguageName = root.findViewById(R.id.tvLanguageName);
        this.llCheck = root.findViewById(R.id.llCheck);
    }

    public static ItemLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Every call inflates a fresh row; the root is added to parent only when attachToParent is
     * true, which then needs a non-null parent.
     */
    public static ItemLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) parent.addView(root);
        return new ItemLanguageBinding(root);
    }
}
