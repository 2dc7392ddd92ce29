/*
 * Inflates the video download dialog layout and holds its LinearLayout root and its OK and Cancel
 * views, found once by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.view.View;

import dev.ai.generator.art.R;

/** Hand-written view binding of res/layout/dialog_download_video.xml. */
public final class DialogDownloadVideoBinding {
    public final LinearLayout root;
    public final View buttonOk;
    public final View buttonCancel;

    private DialogDownloadVideoBinding(View root) {
        // This cast fails if the layout's root is not a LinearLayout.
        this.root = (LinearLayout) root;
        this.buttonOk = root.findViewById(R.id.buttonOk);
        this.buttonCancel = root.findViewById(R.id.buttonCancel);
    }

    public static DialogDownloadVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogDownloadVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and then added by hand, so this returns the layout's own
        // root. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_download_video, parent, false);
        if (attachToParent) parent.addView(root);
        return new DialogDownloadVideoBinding(root);
    }
}
