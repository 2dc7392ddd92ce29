/*
 * Tells DiffUtil when two list items are the same entry and when their contents changed, for
 * FavouritesEntity or LanguageListModel lists depending on kind. Identity is the id, compared
 * null-safely by Intrinsics.areEqual, and contents use equals. Only kind 1 reports a partial
 * change payload.
 */
package app.favourites.actions;

import dev.ai.generator.art.data.model.LanguageListModel;
import androidx.recyclerview.widget.DiffUtil;
import database.FavouritesEntity;
import kotlin.jvm.internal.Intrinsics;

public final class ImageDiffCallback extends DiffUtil.ItemCallback {

    // 0 compares history items, any other value compares language entries.
    public final int kind;

    public ImageDiffCallback(int i) {
        super();
        this.kind = i;
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        // The casts must match kind; a list of the other type throws ClassCastException.
        switch (kind) {
            case 0:
                FavouritesEntity item = (FavouritesEntity) obj;
                FavouritesEntity item1 = (FavouritesEntity) obj2;
                return Intrinsics.areEqual(item.id, item1.id);
            default:
                LanguageListModel model = (LanguageListModel) obj;
                LanguageListModel model1 = (LanguageListModel) obj2;
                return Intrinsics.areEqual(model.id, model1.id);
        }
    }

    @Override
    public final boolean areContentsTheSame(final Object oldItem, final Object newItem) {
        switch (kind) {
            case 0:
                return ((FavouritesEntity) oldItem).equals((FavouritesEntity) newItem);
            default:
                return ((LanguageListModel) oldItem).equals((LanguageListModel) newItem);
        }
    }

    @Override
    public Object getChangePayload(Object obj, Object obj2) {
        switch (kind) {
            case 1:
                LanguageListModel model = (LanguageListModel) obj;
                LanguageListModel model1 = (LanguageListModel) obj2;
                // For kind 1, an entry whose checked flag flips, say from false to true, yields
                // Boolean.TRUE so the row can be rebound with that payload. Any other difference
                // returns null and leads to a full rebind. Kind 0 and kinds above 1 use the
                // default payload.
                boolean z = model.checked != model1.checked;
                if (z) {
                    return Boolean.TRUE;
                }
                else {
                    return null;
                }
            default:
                return super.getChangePayload(obj, obj2);
        }
    }
}
