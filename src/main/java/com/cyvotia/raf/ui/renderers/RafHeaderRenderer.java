/*
 * Renders the program header row: createViewHolder inflates raf_item_program_header and keeps its
 * text view, and bindView writes the model's header title into it on every bind; getType reports
 * Header.
 */
package com.cyvotia.raf.ui.renderers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvotia.core.R;
import com.cyvotia.raf.ui.RafItemType;
import com.cyvotia.raf.ui.ViewRenderer;
import com.cyvotia.raf.ui.uiModel.RafHeaderModel;

public class RafHeaderRenderer extends ViewRenderer<RafHeaderModel, RafHeaderRenderer.HeaderViewHolder> {

    @Override
    public void bindView(RafHeaderModel item, HeaderViewHolder viewHolder) {
        viewHolder.mTitle.setText(item.getHeaderTitle());
    }

    @Override
    public HeaderViewHolder createViewHolder(ViewGroup viewGroup) {
        return new HeaderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raf_item_program_header, viewGroup, false));
    }

    @Override
    public RafItemType getType() {
        return RafItemType.Header;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final TextView mTitle;

        HeaderViewHolder(View itemView) {
            super(itemView);
            // The text view is looked up once per holder and reused on every rebind.
            mTitle = itemView.findViewById(R.id.raf_header_text);
        }
    }
}
