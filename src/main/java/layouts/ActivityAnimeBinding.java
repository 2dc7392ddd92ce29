/*
 * Holds direct references to the views of the anime activity layout. It has no variables or
 * observed fields, so binding only clears its dirty flag. viewsWithIds gives each id-bearing view
 * its slot in the array that mapBindings fills. dirtyFlags is read and written only under
 * synchronized(this).
 */
package layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import dev.ai.generator.art.R;

/** Data binding of res/layout/activity_anime.xml (root tagged layout/activity_anime_0); no variables. */
public class ActivityAnimeBinding extends ViewDataBinding {
    /**
     * Slot 0 is the tagged root, so the id-bearing views take slots 1 to 4.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.mainLayout, 1);
        viewsWithIds.put(R.id.frameLayout, 2);
        viewsWithIds.put(R.id.navHostContainer, 3);
        viewsWithIds.put(R.id.bottomNavigationView, 4);
    }

    public final BottomNavigationView bottomNavigationView;
    public final CoordinatorLayout container;
    public final ConstraintLayout mainLayout;
    public final FragmentContainerView navHostContainer;
    public final FrameLayout frameLayout;
    public long dirtyFlags;

    public ActivityAnimeBinding(View root, BottomNavigationView bottomNavigationView, CoordinatorLayout container,
            ConstraintLayout mainLayout, FragmentContainerView navHostContainer, FrameLayout frameLayout) {
        // No binding component and zero observable local fields.
        super((Object) null, root, 0);
        this.bottomNavigationView = bottomNavigationView;
        this.container = container;
        this.mainLayout = mainLayout;
        this.navHostContainer = navHostContainer;
        this.frameLayout = frameLayout;
    }

    /** Fills views (index 0: the tagged root, then the views of viewsWithIds). */
    public static void mapBindings(View root, Object[] views, SparseIntArray viewsWithIds, boolean isRoot) {
        // The inherited mapBindings returns an array of views.length entries (root, then the slots
        // from viewsWithIds), and that array is copied into the caller's array.
        System.arraycopy(mapBindings(null, root, views.length, null, viewsWithIds), 0, views, 0, views.length);
    }

    @Override
    public void requestRebind() {
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag and marks everything as needing a rebind.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; clearing the flag makes hasPendingBindings false again.
            dirtyFlags = 0;
        }
    }
}
