/*
 * Inflates the main screen layout and hands the root, bottom navigation and fragment container to
 * the constructor; inflate does the lookups, and the constructor only stores them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import dev.ai.generator.art.R;

/** View binding of res/layout/activity_anime.xml (the main screen). */
public final class MainActivityBinding {
    private final ConstraintLayout rootView;
    public final BottomNavigationView bottomNavigationView;
    public final ConstraintLayout mainLayout;
    public final FragmentContainerView navHostContainer;

    private MainActivityBinding(ConstraintLayout rootView, BottomNavigationView bottomNavigationView,
            FragmentContainerView navHostContainer) {
        this.rootView = rootView;
        this.bottomNavigationView = bottomNavigationView;
        // mainLayout is the root itself, not a separate lookup, so it is the same object getRoot
        // returns.
        this.mainLayout = rootView;
        this.navHostContainer = navHostContainer;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MainActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_anime, parent, false);
        if (attachToParent) parent.addView(root);
        // Lookups are unchecked, so a missing id passes null into the constructor; a root that is
        // not a ConstraintLayout throws ClassCastException.
        return new MainActivityBinding((ConstraintLayout) root,
                root.findViewById(R.id.bottomNavigationView), root.findViewById(R.id.navHostContainer));
    }
}
