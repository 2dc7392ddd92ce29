package app.favourites.actions;

import E0.q0_2;
import app.ui.click.ItemClickListener;
import databinding.ItemBinding;
import history.HistoryItem;

/**
 * Holds one favourites row and remembers which history item it currently shows.
 */
public final class ImageViewHolder extends q0_2 {
    public final ItemBinding binding;
    public HistoryItem selectedItem;

    public ImageViewHolder(final ImageAdapter imageAdapter, ItemBinding itemBinding) {
        super(itemBinding.root);
        this.binding = itemBinding;
        // The listener gets both the adapter and this holder, so a click can resolve the selected
        // item.
        itemBinding.actionButton.setOnClickListener(new ItemClickListener(2, imageAdapter, this));
    }
}
