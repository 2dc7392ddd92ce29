/*
 * Inflates the settings fragment and keeps its version text, back button, premium banner and seven
 * row views, each fetched once by id in the constructor. Rows are typed as plain View, so callers
 * can attach click handlers but need a cast for anything type-specific.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import android.view.View;

import dev.ai.generator.art.R;

/** Hand-written view binding of res/layout/fragment_settings.xml. */
public final class FragmentSettingsBinding {
    public final ConstraintLayout root;
    public final TextView versionText;
    public final View backButton;
    public final View premiumBanner;
    public final View languageRow;
    public final View rateRow;
    public final View shareRow;
    public final View privacyRow;
    public final View termsRow;
    public final View feedbackRow;
    public final View moreAppsRow;

    /**
     * No lookup is checked: an id absent from the layout leaves its field null, and the failure
     * appears only when a caller uses it.
     */
    private FragmentSettingsBinding(View root) {
        this.root = (ConstraintLayout) root;
        // versionText is assigned to a TextView field, so an element of another type with this id
        // throws ClassCastException here; the other fields accept any View.
        this.versionText = root.findViewById(R.id.versionText);
        this.backButton = root.findViewById(R.id.backButton);
        this.premiumBanner = root.findViewById(R.id.premiumBanner);
        this.languageRow = root.findViewById(R.id.languageRow);
        this.rateRow = root.findViewById(R.id.rateRow);
        this.shareRow = root.findViewById(R.id.shareRow);
        this.privacyRow = root.findViewById(R.id.privacyRow);
        this.termsRow = root.findViewById(R.id.termsRow);
        this.feedbackRow = root.findViewById(R.id.feedbackRow);
        this.moreAppsRow = root.findViewById(R.id.moreAppsRow);
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with parent only for layout params, then adds the root itself when attachToParent
     * is true; a null parent in that case throws NullPointerException.
     */
    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentSettingsBinding(root);
    }
}
