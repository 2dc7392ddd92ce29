/*
 * Holds the notice dialog's root and its two buttons, looked up once when inflate builds the
 * binding; callers show getRoot() and wire the buttons.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import dev.ai.generator.art.R;

/** Hand-written view binding of the home notice dialog (res/layout/dialog_notice.xml). */
public final class DialogNoticeBinding {
    private final LinearLayout rootView;
    public final Button continueButton;
    public final Button cancelButton;

    private DialogNoticeBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        this.continueButton = rootView.findViewById(R.id.continue_button);
        this.cancelButton = rootView.findViewById(R.id.cancel_button);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates against parent without attaching, so the root takes layout params built for that
     * parent, then adds it only when asked; attachToParent true with a null parent throws
     * NullPointerException at addView.
     */
    public static DialogNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_notice, parent, false);
        if (attachToParent) parent.addView(root);
        return new DialogNoticeBinding(root);
    }
}
