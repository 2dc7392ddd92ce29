/*
 * Holds one favourites row. The binding's root becomes the item view, and its action button gets
 * an app.ui.click.ClickListener built from 2, the adapter and this holder. The adapter sets this
 * holder's selectedItem on every bind.
 */
package app.favourites.actions;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.click.ClickListener;
import databinding.ItemBinding;
import database.FavouritesEntity;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;
    public FavouritesEntity selectedItem;

    public ImageViewHolder(final ImageAdapter imageAdapter, ItemBinding itemBinding) {
        super(itemBinding.root);
        this.binding = itemBinding;
        itemBinding.actionButton.setOnClickListener(new ClickListener(2, imageAdapter, this));
    }
}
