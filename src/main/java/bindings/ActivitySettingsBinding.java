/*
 * Inflates the settings screen layout and keeps references to its RelativeLayout root, the version
 * text and eight entry views, each found once by id. Callers go through one of the inflate methods
 * because the constructor is private.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.View;

import dev.ai.generator.art.R;

/** Hand-written view binding of res/layout/activity_settings.xml. */
public final class ActivitySettingsBinding {
    public final RelativeLayout root;
    public final TextView versionText;
    public final View premiumEntry;
    public final View languageEntry;
    public final View thirdEntry;
    public final View fourthEntry;
    public final View fifthEntry;
    public final View sixthEntry;
    public final View seventhEntry;
    public final View eighthEntry;

    private ActivitySettingsBinding(View root) {
        // This cast throws ClassCastException if the layout's root is not a RelativeLayout.
        this.root = (RelativeLayout) root;
        // findViewById returns null for an id the layout lacks, and nothing here checks it, so a
        // missing view shows up later as a null field.
        this.versionText = root.findViewById(R.id.versionText);
        this.premiumEntry = root.findViewById(R.id.premiumEntry);
        this.languageEntry = root.findViewById(R.id.languageEntry);
        this.thirdEntry = root.findViewById(R.id.thirdEntry);
        this.fourthEntry = root.findViewById(R.id.fourthEntry);
        this.fifthEntry = root.findViewById(R.id.fifthEntry);
        this.sixthEntry = root.findViewById(R.id.sixthEntry);
        this.seventhEntry = root.findViewById(R.id.seventhEntry);
        this.eighthEntry = root.findViewById(R.id.eighthEntry);
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and then added by hand, so the root returned is the
        // layout's own root, not the parent. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) parent.addView(root);
        return new ActivitySettingsBinding(root);
    }
}
