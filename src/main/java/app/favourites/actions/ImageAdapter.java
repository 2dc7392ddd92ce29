package app.favourites.actions;

import E0.K_2;
import E0.q0_2;
import databinding.ItemBinding;
import history.HistoryItem;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

public final class ImageAdapter extends K_2 {

    public final FavouritesCallback host;

    public ImageAdapter(final FavouritesCallback host) {
        // Rows are diffed by history item id and content, not by identity.
        super(DiffCallbacks.HISTORY_ITEMS);
        this.host = host;
    }

    /**
     * Stable ids are the positions, so an id changes whenever items shift.
     */
    @Override
    public final long b(final int i) {
        return i;
    }

    /**
     * Every position reports its own view type.
     */
    @Override
    public final int c(final int n) {
        return n;
    }

    @Override
    public final void d(final q0_2 viewHolderBase, final int i) {
        final ImageViewHolder holder = (ImageViewHolder) viewHolderBase;
        final HistoryItem historyItem = (HistoryItem) c.f.get(i);
        e6.i_2.c(historyItem);
        // Stored before decoding, so a click reaches this item even if the image fails to load.
        holder.selectedItem = historyItem;

        // The stored image is a data URI; only the part after "base64," is decoded.
        byte[] bytes = Base64.decode(m6.g_2.p0(historyItem.imageData, "base64,"), 0);

        // BitmapFactory returns null for bytes it cannot decode, and the request then carries a
        // null bitmap.
        final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        final AppCompatImageView appCompatImageView = holder.binding.imageView;
        g1.j imageLoader = g1.a_2.a(appCompatImageView.getContext());
        p1.g_2 imageRequestBuilder = new p1.g_2(appCompatImageView.getContext());

        p1.g_2 requestBuilder = imageRequestBuilder;
        // The in-memory bitmap is the request data, so no URL is fetched.
        requestBuilder.c = bitmap;

        requestBuilder.b(appCompatImageView);
        imageLoader.b(requestBuilder.a());

    }

    @Override
    public final q0_2 f(final ViewGroup viewGroup) {
        e6.i_2.f(viewGroup, "parent");
        ItemBinding binding = ItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        e6.i_2.e(binding, "inflate(...)");
        return new ImageViewHolder(this, binding);
    }
}
