/*
 * Shows favourites in a RecyclerView list. Each FavouritesEntity's url holds an embedded base64
 * image, which onBindViewHolder decodes to a Bitmap and hands to Coil for the row's image view.
 * Rows are diffed by ImageDiffCallback kind 0, and each bind stores the row's entity in the
 * holder's selectedItem.
 */
package app.favourites.actions;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import databinding.ItemBinding;
import database.FavouritesEntity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

public final class ImageAdapter extends ListAdapter<FavouritesEntity, RecyclerView.ViewHolder> {

    public final FavouritesCallback host;

    public ImageAdapter(final FavouritesCallback host) {
        // Kind 0 makes the diff compare entities by id first and then by equals.
        super(new ImageDiffCallback(0));
        this.host = host;
    }

    @Override
    public final long getItemId(final int i) {
        // Ids are list positions, not entity ids, so an item that moves reports a new id.
        return i;
    }

    @Override
    public final int getItemViewType(final int n) {
        // Each position is its own view type, and RecyclerView reuses a holder only for the same
        // type, so a holder is recycled only at its original position.
        return n;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolderBase, final int i) {
        final ImageViewHolder holder = (ImageViewHolder) viewHolderBase;
        final FavouritesEntity historyItem = (FavouritesEntity) getCurrentList().get(i);
        Intrinsics.checkNotNull(historyItem);
        holder.selectedItem = historyItem;

        // The stored image is a data URI; only the part after "base64," is decoded.
        byte[] bytes = Base64.decode(StringsKt.substringAfter(historyItem.url, "base64,", historyItem.url), 0);

        // When the url has no "base64," marker, substringAfter returns the whole url, so all of it
        // is decoded.
        final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        final AppCompatImageView appCompatImageView = holder.binding.imageView;
        ImageLoader imageLoader = Coil.imageLoader(appCompatImageView.getContext());
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(appCompatImageView.getContext());

        ImageRequest.Builder requestBuilder = imageRequestBuilder;
        requestBuilder.data(bitmap);

        requestBuilder.target(appCompatImageView);
        // The request is queued, so the image appears after bind returns.
        imageLoader.enqueue(requestBuilder.build());

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ItemBinding binding = ItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ImageViewHolder(this, binding);
    }
}
