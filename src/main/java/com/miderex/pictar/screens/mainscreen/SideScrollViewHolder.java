/*
 * Holds the line and icon views of one side-scroll item and redraws them for the item's selected
 * or unselected state. The views are bound through ButterKnife in the constructor. Each time a
 * selected item is bound in bar mode, a MakeButtonActionEvent is posted on the default EventBus.
 */
package com.miderex.pictar.screens.mainscreen;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miderex.pictar.R;
import com.miderex.pictar.model.SideScrollItem;

import org.greenrobot.eventbus.EventBus;

class SideScrollViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.side_scroll_line)
    View line;
    @BindView(R.id.side_scroll_icon)
    ImageView icon;
    private final boolean isShowBar;
    private final Context context;

    SideScrollViewHolder(View itemView, boolean isShowBar) {
        super(itemView);
        this.isShowBar = isShowBar;
        // Bind view with ButterKnife
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
        // Without the bar the line stays invisible but keeps its space, because INVISIBLE is used
        // rather than GONE.
        if (!isShowBar) {
            line.setVisibility(View.INVISIBLE);
        }

    }

    public ImageView getIcon() {
        return icon;
    }

    void selectItem(SideScrollItem sideScrollItem, int idx) {
        if (sideScrollItem.isSelected()) {
            line.setBackground(ContextCompat.getDrawable(context, R.drawable.side_scroll_line_background));

            // An icon id of 0 hides the icon entirely with GONE, and the same holds for the
            // off-state icon.
            if (sideScrollItem.getIconResourceOn() == 0) {
                icon.setVisibility(View.GONE);
            } else {
                icon.setVisibility(View.VISIBLE);
                icon.setImageDrawable(ContextCompat.getDrawable(context, sideScrollItem.getIconResourceOn()));
            }

            // Posting happens on every bind of a selected item, so rebinding or notifyItemChanged
            // posts the event again.
            if (isShowBar) {
                EventBus.getDefault().post(new MakeButtonActionEvent(sideScrollItem, idx));
            }

        } else {
            line.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            if (sideScrollItem.getIconResourceOff() == 0) {
                icon.setVisibility(View.GONE);
            } else {
                icon.setVisibility(View.VISIBLE);
                icon.setImageDrawable(ContextCompat.getDrawable(context, sideScrollItem.getIconResourceOff()));
            }
        }
    }

}
