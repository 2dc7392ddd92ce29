/*
 * Holds one language row. Its constructor fills the adapter's shared selectedColor when that field
 * is still empty, using the gradient config's primary button color, and it wires the row's click
 * to the adapter. The adapter's onBindViewHolder sets model later.
 */
package app.coroutines.flow;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.click.ClickListener;
import databinding.ItemLanguageBinding;
import app.gradient.AppGradientLoader;
import kotlin.jvm.internal.Intrinsics;

import dev.ai.generator.art.data.model.LanguageListModel;
import dev.ai.generator.art.utils.AppGradientConfig;

public final class Item extends RecyclerView.ViewHolder {
    public LanguageListModel model;
    public final ViewHolder adapter;
    public final ItemLanguageBinding binding;

    public Item(ViewHolder viewHolder, ItemLanguageBinding itemLanguageBinding) {
        super(itemLanguageBinding.root);
        this.adapter = viewHolder;
        this.binding = itemLanguageBinding;
        View root = itemLanguageBinding.root;
        // Runs only while the color is still null. A null config leaves it null, so the next row
        // tries again. Any exception, such as an unparsable color, sets a fixed fallback instead.
        if (viewHolder.selectedColor == null) {
            try {
                Context context = root.getContext();
                Intrinsics.checkNotNull(context);
                AppGradientConfig loadConfig = new AppGradientLoader(context).loadConfig();
                if (loadConfig != null) {
                    viewHolder.selectedColor = Integer.valueOf(Color.parseColor(loadConfig.buttonColors.primary));
                }
            } catch (Exception unused) {
                this.adapter.selectedColor = Integer.valueOf(Color.parseColor("#7E57C2"));
            }
        }
        this.binding.llLanguage.setOnClickListener(new ClickListener(5, this.adapter, this));
    }
}
