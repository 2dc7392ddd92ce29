/*
 * Inflates the no-internet layout and keeps its root with retry and exit buttons, fetched by id
 * once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import dev.ai.generator.art.R;

/** Hand-written view binding of the home no-internet dialog (res/layout/no_internet.xml). */
public final class NoInternetBinding {
    private final LinearLayout rootView;
    public final Button retryButton;
    public final Button exitButton;

    private NoInternetBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        this.retryButton = rootView.findViewById(R.id.retry_button);
        this.exitButton = rootView.findViewById(R.id.exit_button);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The only factory takes a parent; it inflates without attaching and adds the root itself when
     * attachToParent is true, so the returned binding always wraps the new root.
     */
    public static NoInternetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.no_internet, parent, false);
        if (attachToParent) parent.addView(root);
        return new NoInternetBinding(root);
    }
}
