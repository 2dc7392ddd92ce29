/*
 * Inflates the exit dialog and exposes its exit and cancel buttons. The root stays private and is
 * read through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import dev.ai.generator.art.R;

/** Hand-written view binding of the home exit dialog (res/layout/dialog_exit.xml). */
public final class DialogExitBinding {
    private final LinearLayout rootView;
    public final Button exitButton;
    public final Button cancelButton;

    private DialogExitBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        // The ids are exit_button and cancel_button, and a null result from the lookup is not
        // checked.
        this.exitButton = rootView.findViewById(R.id.exit_button);
        this.cancelButton = rootView.findViewById(R.id.cancel_button);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This three-argument inflate is the only one, so callers pass a parent (or null) and false
     * explicitly.
     */
    public static DialogExitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_exit, parent, false);
        if (attachToParent) parent.addView(root);
        return new DialogExitBinding(root);
    }
}
