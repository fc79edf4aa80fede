/*
 * Renders the optional dynamic content section: a title above a nested vertical list of dynamic
 * items. createViewHolder inflates the row and keeps the title and list views. bindView makes the
 * list visible, gives it a new LinearLayoutManager, adds the 12 dp spacing decoration if none is
 * present, and sets a fresh DynamicDataAdapter over the model's items.
 */
package com.cyvotia.raf.ui.renderers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvotia.core.R;
import com.cyvotia.raf.ui.DynamicDataAdapter;
import com.cyvotia.raf.ui.RafItemType;
import com.cyvotia.raf.ui.ViewRenderer;
import com.cyvotia.raf.ui.uiModel.RafDynamicDataModel;
import com.cyvotia.raf.ui.utils.ScreenUtils;
import com.cyvotia.raf.ui.utils.VerticalSpaceItemDecoration;

public class RafDynamicDataRenderer extends ViewRenderer<RafDynamicDataModel, RafDynamicDataRenderer.DynamicDataViewHolder> {

    private final Context mContext;

    public RafDynamicDataRenderer(Context context) {
        mContext = context;
    }

    @Override
    public void bindView(RafDynamicDataModel model, DynamicDataViewHolder viewHolder) {
        viewHolder.dynamicItemsRecyclerView.setVisibility(View.VISIBLE);
        // A new layout manager on each bind replaces the one left by an earlier bind of a recycled
        // holder.
        viewHolder.dynamicItemsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // a rebound holder already carries the spacing decoration
        if (viewHolder.dynamicItemsRecyclerView.getItemDecorationCount() == 0) {
            // The dp value is converted with the renderer's context, and the cast truncates it to
            // whole pixels.
            viewHolder.dynamicItemsRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration((int) ScreenUtils.dpToPixel(mContext, 12)));
        }
        // The adapter is rebuilt on every bind, so a recycled holder shows the current model's
        // items.
        viewHolder.dynamicItemsRecyclerView.setAdapter(new DynamicDataAdapter(mContext, model.getDynamicItems()));
        viewHolder.title.setText(model.getTitle());
    }

    @Override
    public DynamicDataViewHolder createViewHolder(ViewGroup viewGroup) {
        return new DynamicDataViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raf_item_dynamic_data, viewGroup, false));
    }

    @Override
    public RafItemType getType() {
        return RafItemType.DynamicContent;
    }

    static class DynamicDataViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final RecyclerView dynamicItemsRecyclerView;

        DynamicDataViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.raf_dynamic_data_title);
            dynamicItemsRecyclerView = itemView.findViewById(R.id.raf_discount_dynamic_data_recycler_view);
        }
    }
}
