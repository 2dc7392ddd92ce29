/*
 * Inflates the home fragment layout and keeps its FrameLayout root and the WebView with id
 * web_view, found once; the root is reached through getRoot().
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import dev.ai.generator.art.R;

/** Hand-written view binding of the home fragment (res/layout/fragment_home.xml). */
public final class WebViewHolder {
    private final FrameLayout rootView;
    public final WebView webView;

    private WebViewHolder(View rootView) {
        this.rootView = (FrameLayout) rootView;
        this.webView = rootView.findViewById(R.id.web_view);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Adds the root to parent only when attachToParent is true; a null parent then throws
     * NullPointerException.
     */
    public static WebViewHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) parent.addView(root);
        return new WebViewHolder(root);
    }
}
