/*
 * Inflates the history fragment layout and binds its one WebView through find, so construction
 * throws if the view is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import dev.ai.generator.art.R;

/** View binding of res/layout/history_fragment.xml, written by hand. */
public final class HistoryFragmentBinding {
    public final FrameLayout root;
    public final WebView webView;

    private HistoryFragmentBinding(FrameLayout root) {
        this.root = root;
        this.webView = find(root, R.id.webView);
    }

    public static HistoryFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HistoryFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.history_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        // The cast needs a FrameLayout root; another root type throws ClassCastException before
        // the WebView lookup.
        return new HistoryFragmentBinding((FrameLayout) root);
    }

    /**
     * Generic, so the result fits the WebView field with no cast at the call site; a null result
     * becomes a NullPointerException naming the resource.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) throw new NullPointerException("Missing view " + root.getResources().getResourceName(id));
        return view;
    }
}
