/*
 * Inflates the push_noti_side_by_side layout and keeps its FrameLayout root and WebView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.view.View;
import android.webkit.WebView;

import dev.ai.generator.art.R;

/** Hand-written view binding of res/layout/push_noti_side_by_side.xml. */
public final class PushNotiSideBySideBinding {
    public final FrameLayout root;
    public final WebView webView;

    private PushNotiSideBySideBinding(View root) {
        this.root = (FrameLayout) root;
        // Unchecked lookup: without a webView id in the layout the field is null.
        this.webView = root.findViewById(R.id.webView);
    }

    public static PushNotiSideBySideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true adds the root after inflating and needs a non-null parent.
     */
    public static PushNotiSideBySideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.push_noti_side_by_side, parent, false);
        if (attachToParent) parent.addView(root);
        return new PushNotiSideBySideBinding(root);
    }
}
