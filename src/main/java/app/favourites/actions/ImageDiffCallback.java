package app.favourites.actions;

import dev.ai.generator.art.data.model.LanguageListModel;
import history.HistoryItem;

/**
 * One diff callback shared by two lists; kind picks the element type to cast to.
 */
public final class ImageDiffCallback extends E0.c_2 {

    // 0 compares history items, any other value compares language entries.
    public final int kind;

    public ImageDiffCallback(int i) {
        super();
        this.kind = i;
    }

    /**
     * Same-item check: ids alone decide, so an edited item keeps its row.
     */
    @Override
    public final boolean b(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                HistoryItem item = (HistoryItem) obj;
                HistoryItem item1 = (HistoryItem) obj2;
                return e6.i_2.a(item.id, item1.id);
            default:
                LanguageListModel model = (LanguageListModel) obj;
                LanguageListModel model1 = (LanguageListModel) obj2;
                return e6.i_2.a(model.id, model1.id);
        }
    }

    /**
     * Same-content check uses full equals, so any field change rebinds the row.
     */
    @Override
    public final boolean a(final Object oldItem, final Object newItem) {
        switch (kind) {
            case 0:
                return ((HistoryItem) oldItem).equals((HistoryItem) newItem);
            default:
                return ((LanguageListModel) oldItem).equals((LanguageListModel) newItem);
        }
    }

    /**
     * For language entries, returns TRUE as the change payload when only the checked flag differs,
     * allowing a partial rebind.
     */
    @Override
    public Object f(Object obj, Object obj2) {
        switch (kind) {
            case 1:
                LanguageListModel model = (LanguageListModel) obj;
                LanguageListModel model1 = (LanguageListModel) obj2;
                boolean z = model.checked != model1.checked;
                if (z) {
                    return Boolean.TRUE;
                }
                else {
                    // Null means no payload, so the row is fully rebound.
                    return null;
                }
            default:
                return super.f(obj, obj2);
        }
    }
}
