/*
 * Supplies the WaveImage item type: it inflates a fixed wave layout and leaves bindView empty,
 * because its RafEmptyModel carries no content beyond the item type.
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

public class RafWaveRenderer extends ViewRenderer<RafEmptyModel, RafWaveRenderer.WaveViewHolder> {

    @Override
    public WaveViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new WaveViewHolder(inflater.inflate(R.layout.raf_item_wave, parent, false));
    }

    @Override
    public RafItemType getType() {
        return RafItemType.WaveImage;
    }

    /**
     * Nothing varies per item, so binding has no work to do.
     */
    @Override
    public void bindView(RafEmptyModel model, WaveViewHolder holder) {

    }

    static class WaveViewHolder extends RecyclerView.ViewHolder {
        WaveViewHolder(View itemView) {
            super(itemView);
        }
    }
}
