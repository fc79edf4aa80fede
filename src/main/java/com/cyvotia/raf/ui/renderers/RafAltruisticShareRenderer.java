/*
 * Shows a RafAltruisticDataModel's share description in the raf_item_altruistic_share row.
 * createViewHolder inflates the row and keeps its description TextView in the holder, and bindView
 * writes the model's text into that kept view each time the row is bound; getType reports
 * AltruisticShare.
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
import com.cyvotia.raf.ui.uiModel.RafAltruisticDataModel;

public class RafAltruisticShareRenderer extends ViewRenderer<RafAltruisticDataModel, RafAltruisticShareRenderer.AltruisticShareViewHolder> {

    @Override
    public void bindView(RafAltruisticDataModel item, AltruisticShareViewHolder viewHolder) {
        viewHolder.description.setText(item.getShareDescription());
    }

    @Override
    public AltruisticShareViewHolder createViewHolder(ViewGroup viewGroup) {
        return new AltruisticShareViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raf_item_altruistic_share, viewGroup, false));
    }

    @Override
    protected RafItemType getType() {
        return RafItemType.AltruisticShare;
    }

    static class AltruisticShareViewHolder extends RecyclerView.ViewHolder {

        private final TextView description;

        /**
         * Looks the description view up once per holder, so rebinding a recycled row skips
         * findViewById.
         */
        AltruisticShareViewHolder(View itemView) {
            super(itemView);
            description = itemView.findViewById(R.id.raf_share_description);
        }
    }
}
