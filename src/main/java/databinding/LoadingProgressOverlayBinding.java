/*
 * Inflates the loading overlay and wraps its FrameLayout root; no child views are bound.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import dev.ai.generator.art.R;

/** View binding of res/layout/loading_progress_overlay.xml (the loading spinner). */
public final class LoadingProgressOverlayBinding {
    private final FrameLayout rootView;

    private LoadingProgressOverlayBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static LoadingProgressOverlayBinding inflate(LayoutInflater inflater) {
        // No parent is given, so layout attributes on the overlay root produce no LayoutParams
        // until the caller adds it to a container.
        View root = inflater.inflate(R.layout.loading_progress_overlay, null, false);
        return new LoadingProgressOverlayBinding((FrameLayout) root);
    }
}
