/*
 * Maps inflated layouts to generated bindings for the single layout registered here,
 * activity_anime. getDataBinder checks the root view's tag, gathers its child views into an
 * ActivityAnimeBinding, attaches that binding to the root and schedules its first rebind.
 * getLayoutId does the reverse lookup from tag to layout, and collectDependencies adds the
 * library's base adapters mapper.
 */
package dev.ai.generator.art;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import layouts.ActivityAnimeBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Lookup table from layout resource to a small internal number. Absent keys read as 0, which
     * getDataBinder treats as nothing to bind.
     */
    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(1);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.activity_anime, 1);
    }

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int i = layoutIds.get(R.layout.activity_anime);
        if (i > 0) {
            // A data-bound root must carry its layout tag, so a null tag fails fast rather than
            // returning null.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (i == 1) {
                // Only activity_anime's tag is accepted; any other tag reaches the
                // IllegalArgumentException below.
                if ("layout/activity_anime_0".equals(tag)) {
                    Object sIncludes = ActivityAnimeBinding.viewsWithIds;
                    SparseIntArray sViewsWithIds = ActivityAnimeBinding.viewsWithIds;
                    Object[] views = new Object[5];
                    // Fills the five slots from the root's tagged and id-carrying views. The casts
                    // below depend on that slot order, so layout changes must keep them in step.
                    ActivityAnimeBinding.mapBindings(view, views, sViewsWithIds, true);
                    BottomNavigationView bottomNavigationView = (BottomNavigationView) views[4];
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) views[0];
                    ConstraintLayout constraintLayout = (ConstraintLayout) views[1];
                    FragmentContainerView fragmentContainerView = (FragmentContainerView) views[3];
                    FrameLayout frameLayout = (FrameLayout) views[2];
                    ActivityAnimeBinding activityAnimeBinding = new ActivityAnimeBinding(view, bottomNavigationView, coordinatorLayout, constraintLayout, fragmentContainerView, frameLayout);
                    activityAnimeBinding.dirtyFlags = -1L;
                    activityAnimeBinding.container.setTag(null);
                    // tag the root view with its binding
                    view.setTag(R.id.dataBinding, activityAnimeBinding);
                    // The dirty flag is set under the binding's own monitor before requestRebind,
                    // so the scheduled rebind has a pending change to apply.
                    synchronized (activityAnimeBinding) {
                        activityAnimeBinding.dirtyFlags = 1L;
                    }
                    activityAnimeBinding.requestRebind();
                    return activityAnimeBinding;
                }
                throw new IllegalArgumentException("The tag for activity_anime is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] viewArr, int layoutId) {
        // Returns null for an empty array, a missing layout entry or a tagged first view. Only an
        // untagged first view throws, for example a single view whose getTag() is null.
        if (viewArr.length == 0 || layoutIds.get(R.layout.activity_anime) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        // Reverse of the tag check in getDataBinder; any other tag, null included, gives 0.
        return "layout/activity_anime_0".equals(tag) ? R.layout.activity_anime : 0;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
