/*
 * Supplies the Spacer item type: it inflates a fixed spacer layout and binds nothing, since the
 * RafEmptyModel it receives carries only an item type.
 */
package com.cyvotia.raf.ui.renderers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvotia.core.R;
import com.cyvotia.raf.ui.RafItemType;
import com.cyvotia.raf.ui.ViewRenderer;
import com.cyvotia.raf.ui.uiModel.RafEmptyModel;

public class RafSpacerRenderer extends ViewRenderer<RafEmptyModel, RafSpacerRenderer.SpacerViewHolder> {

    @Override
    public SpacerViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SpacerViewHolder(inflater.inflate(R.layout.fragment_item_spacer, parent, false));
    }

    @Override
    public RafItemType getType() {
        return RafItemType.Spacer;
    }

    /**
     * The layout has no data-driven views, so there is nothing to bind.
     */
    @Override
    public void bindView(RafEmptyModel model, SpacerViewHolder holder) {

    }

    static class SpacerViewHolder extends RecyclerView.ViewHolder {
        SpacerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
