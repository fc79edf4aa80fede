/*
 * Renders the discount codes section as either a nested vertical list of codes or an empty state.
 * createViewHolder inflates the row and adds a 12 dp spacing decoration to the nested RecyclerView
 * once per holder. On each bind, bindView picks list or empty state, sets the visibility of both
 * views and the matching explanation text, and in the list case installs a fresh
 * LinearLayoutManager and a DiscountCodesAdapter built from the model's codes.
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
import com.cyvotia.raf.ui.DiscountCodesAdapter;
import com.cyvotia.raf.ui.RafItemType;
import com.cyvotia.raf.ui.ViewRenderer;
import com.cyvotia.raf.ui.uiModel.RafDiscountCodesModel;
import com.cyvotia.raf.ui.utils.ScreenUtils;
import com.cyvotia.raf.ui.utils.VerticalSpaceItemDecoration;

public class RafDiscountCodesRenderer extends ViewRenderer<RafDiscountCodesModel, RafDiscountCodesRenderer.DiscountCodesViewHolder> {

    private final Context mContext;

    public RafDiscountCodesRenderer(Context context) {
        this.mContext = context;
    }

    @Override
    public void bindView(RafDiscountCodesModel model, DiscountCodesViewHolder viewHolder) {
        // A list with at least one code shows the list; an empty list shows the empty view.
        if (model.getDiscountCodes() == null || model.getDiscountCodes().size() != 0) {
            viewHolder.emptyView.setVisibility(View.GONE);
            viewHolder.discountCodesRecyclerView.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are set on every bind, so a recycled holder always
            // shows the current model's codes.
            viewHolder.discountCodesRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            viewHolder.discountCodesRecyclerView.setAdapter(new DiscountCodesAdapter(mContext, model.getDiscountCodes()));
            viewHolder.discountCodesExplanation.setText(R.string.raf_your_discount_codes_apply_them_on_store_checkout);
        } else {
            // Both visibilities are set in each branch because a recycled holder may still carry
            // the other branch's state.
            viewHolder.emptyView.setVisibility(View.VISIBLE);
            viewHolder.discountCodesRecyclerView.setVisibility(View.GONE);
            viewHolder.discountCodesExplanation.setText(mContext.getString(R.string.raf_your_codes_will_be_here_use_them_on_store_checkout));
        }
    }

    @Override
    public DiscountCodesViewHolder createViewHolder(ViewGroup viewGroup) {
        return new DiscountCodesViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raf_item_discount_codes, viewGroup, false));
    }

    @Override
    public RafItemType getType() {
        return RafItemType.DiscountCodes;
    }

    static class DiscountCodesViewHolder extends RecyclerView.ViewHolder {
        final View emptyView;
        final RecyclerView discountCodesRecyclerView;
        final TextView discountCodesExplanation;

        DiscountCodesViewHolder(View itemView) {
            super(itemView);
            emptyView = itemView.findViewById(R.id.raf_discount_codes_empty_state);
            discountCodesRecyclerView = itemView.findViewById(R.id.raf_discount_codes_recycler_view);
            // Added in the constructor, which runs once per holder, so rebinding never stacks
            // extra spacing; the cast drops any fractional pixel.
            discountCodesRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration((int) ScreenUtils.dpToPixel(itemView.getContext(), 12)));
            discountCodesExplanation = itemView.findViewById(R.id.discount_code_explanation);
        }
    }
}
