/*
 * Inflates the set-wallpaper dialog and keeps its root, preview image, title and two buttons, each
 * looked up by id once in the constructor; callers reach the root through getRoot().
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dev.ai.generator.art.R;

/** Hand-written view binding of the home set-wallpaper dialog (res/layout/dialog_wallpaper.xml). */
public final class DialogWallpaperBinding {
    private final LinearLayout rootView;
    public final ImageView previewImage;
    public final TextView titleText;
    public final Button applyButton;
    public final Button cancelButton;

    /**
     * Each findViewById returns null for an id absent from the layout, so a renamed id shows up as
     * a NullPointerException only where the field is first used.
     */
    private DialogWallpaperBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        this.previewImage = rootView.findViewById(R.id.preview_image);
        this.titleText = rootView.findViewById(R.id.title_text);
        this.applyButton = rootView.findViewById(R.id.apply_button);
        this.cancelButton = rootView.findViewById(R.id.cancel_button);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only the parent-taking form exists: it inflates without attaching, then calls addView if
     * asked, which needs a non-null parent.
     */
    public static DialogWallpaperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_wallpaper, parent, false);
        if (attachToParent) parent.addView(root);
        return new DialogWallpaperBinding(root);
    }
}
