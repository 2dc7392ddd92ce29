/*
 * A ListAdapter of LanguageListModel rows, diffed by ImageDiffCallback(1). It inflates one Item
 * per row and binds code, name and check state. It also holds selectedColor, which an Item fills
 * and every row uses to tint its check mark. A payload of Boolean.TRUE refreshes only the check
 * state, and selectedPosition reports which row is checked so it can be saved.
 */
package app.coroutines.flow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.favourites.actions.ImageDiffCallback;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import databinding.ItemLanguageBinding;
import kotlin.jvm.internal.Intrinsics;

import dev.ai.generator.art.R;
import dev.ai.generator.art.data.model.LanguageListModel;

import java.util.List;
import java.util.Locale;

public final class ViewHolder extends ListAdapter {
    /**
     * Stays null until an Item loads it; while it is null, checked rows show the check mark but
     * keep the transparent background.
     */
    public Integer selectedColor;
    public final SetLanguageCallback listener;

    public ViewHolder(SetLanguageCallback setLanguageCallback) {
        super(new ImageDiffCallback(1));
        this.listener = setLanguageCallback;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolderBase, int i) {
        Item item = (Item) viewHolderBase;
        // Reads the row from getCurrentList, the list last submitted to the differ.
        Object item2 = getCurrentList().get(i);
        Intrinsics.checkNotNullExpressionValue(item2, "getItem(...)");
        LanguageListModel languageListModel = (LanguageListModel) item2;
        item.model = languageListModel;
        ItemLanguageBinding binding = item.binding;
        String obj = languageListModel.code;
        TextView textView = binding.tvLanguageAbbreviation;
        // A null code skips upper-casing and shows as empty text. Locale.ROOT keeps the casing
        // independent of the device language, so "tr" becomes "TR" everywhere.
        if (obj != null) {
            Locale locale = Locale.ROOT;
            obj = obj.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(obj, "toUpperCase(...)");
        }
        textView.setText(obj);
        binding.tvLanguageName.setText(languageListModel.name);
        boolean checked = languageListModel.checked;
        ImageView imageView = binding.llCheck;
        // 0 and 8 are View.VISIBLE and View.GONE, so the check mark takes no space on unchecked
        // rows.
        imageView.setVisibility(checked ? 0 : 8);
        View view = binding.llLanguage;
        if (checked && item.adapter.selectedColor != null) {
            imageView.setColorFilter(item.adapter.selectedColor.intValue());
            view.setBackgroundResource(R.drawable.bg_coloured_language_card);
        } else {
            view.setBackgroundResource(R.drawable.bg_transparent_language_card);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolderBase, int i, List list) {
        Item item = (Item) viewHolderBase;
        Intrinsics.checkNotNullParameter(list, "payloads");
        // With no payloads this is a full rebind. Only a first payload equal to Boolean.TRUE gets
        // the lighter update below, and any other payload leaves the row as it is.
        if (list.isEmpty()) {
            onBindViewHolder(viewHolderBase, i);
        } else if (Intrinsics.areEqual(list.get(0), Boolean.TRUE)) {
            Object item2 = getCurrentList().get(i);
            Intrinsics.checkNotNullExpressionValue(item2, "getItem(...)");
            LanguageListModel languageListModel = (LanguageListModel) item2;
            ItemLanguageBinding binding = item.binding;
            ImageView imageView = binding.llCheck;
            boolean checked = languageListModel.checked;
            int i2 = 0;
            if (!checked) {
                i2 = 8;
            }
            imageView.setVisibility(i2);
            View view = binding.llLanguage;
            // Same rule as the full bind: the coloured card needs both a checked row and a known
            // color.
            if (!checked || item.adapter.selectedColor == null) {
                view.setBackgroundResource(R.drawable.bg_transparent_language_card);
                return;
            }
            binding.llCheck.setColorFilter(item.adapter.selectedColor.intValue());
            view.setBackgroundResource(R.drawable.bg_coloured_language_card);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ItemLanguageBinding inflate = ItemLanguageBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new Item(this, inflate);
    }

    // The position of the checked language, as the screen's save button asks for it.
    public final Integer selectedPosition() {
        // Returns the index of the first checked row, or null when no row is checked or the list
        // is empty; saveLanguage ignores null.
        List list = getCurrentList();
        for (int i = 0; i < list.size(); i++) {
            if (((LanguageListModel) list.get(i)).checked) {
                return Integer.valueOf(i);
            }
        }
        return null;
    }
}
