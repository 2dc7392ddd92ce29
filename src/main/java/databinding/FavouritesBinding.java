/*
 * Inflates the favourites screen and binds its content, header, empty, error, list and web views
 * in one pass, each through find, so a missing id aborts construction with a NullPointerException
 * instead of leaving a null field. Two ids are looked up twice, and each pair of results is one
 * object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import dev.ai.generator.art.R;

/** View binding of res/layout/favourites.xml, written by hand. favouritesList is the view recyclerView, webContainer is the view webView (two names the screen's code uses for one view). */
public final class FavouritesBinding {
    public final FrameLayout root;
    public final LinearLayout contentView;
    public final TextView headerView;
    public final TextView emptyView;
    public final RecyclerView recyclerView;
    public final RecyclerView favouritesList;
    public final WebView webView;
    public final WebView webContainer;
    public final TextView errorView;

    private FavouritesBinding(FrameLayout root) {
        this.root = root;
        this.contentView = find(root, R.id.contentView);
        this.headerView = find(root, R.id.headerView);
        this.emptyView = find(root, R.id.emptyView);
        this.recyclerView = find(root, R.id.recyclerView);
        // A second lookup of the same id returns the same RecyclerView, so a change made through
        // either name is seen through the other.
        this.favouritesList = find(root, R.id.recyclerView);
        this.webView = find(root, R.id.webView);
        this.webContainer = find(root, R.id.webView);
        this.errorView = find(root, R.id.errorView);
    }

    public static FavouritesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast requires the layout's root to be a FrameLayout; otherwise ClassCastException is
     * thrown before any child lookup.
     */
    public static FavouritesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.favourites, parent, false);
        if (attachToParent) parent.addView(root);
        return new FavouritesBinding((FrameLayout) root);
    }

    /**
     * Returns the view as whatever type the receiving field declares; a wrong widget class throws
     * ClassCastException at the assignment, a missing one the named NullPointerException here.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) throw new NullPointerException("Missing view " + root.getResources().getResourceName(id));
        return view;
    }
}
