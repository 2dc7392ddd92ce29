/*
 * Inflates the premium screen layout and exposes its FrameLayout root and the WebView that hosts
 * the page, both found once by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import dev.ai.generator.art.R;

/** Hand-written view binding of res/layout/activity_premium.xml. */
public final class ActivityPremiumBinding {
    public final FrameLayout root;
    public final WebView webView;

    private ActivityPremiumBinding(View root) {
        // This cast throws ClassCastException if the layout's root is not a FrameLayout.
        this.root = (FrameLayout) root;
        this.webView = root.findViewById(R.id.webView);
    }

    public static ActivityPremiumBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static ActivityPremiumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_premium, parent, false);
        if (attachToParent) parent.addView(root);
        return new ActivityPremiumBinding(root);
    }
}
