/*
 * Shows one side scroll entry: it binds an icon and an underline view, and setSelectedState
 * switches both between the selected and unselected looks according to the item's state.
 */
package com.miderex.pictar.screens.mainscreen;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miderex.pictar.R;
import com.miderex.pictar.sidescroll.SideScrollViewHolder;

public class MainScreenScrollViewHolder extends SideScrollViewHolder<MainScreenScrollItem> {
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.side_scroll_line)
    View line;

    MainScreenScrollViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Picks the icon and the line style from the same isSelected check, so the underline and the
     * icon always reflect the same state.
     */
    @Override
    public void setSelectedState(MainScreenScrollItem item) {
        int resourceId;
        Context context = line.getContext();
        if (item.isSelected()) {
            resourceId = item.getSelectedResourceId();
            line.setBackground(ContextCompat.getDrawable(context,R.drawable.side_scroll_line_background));
        }
        else {
            resourceId = item.getUnSelectedResourceId();
            line.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        }

        // A resource id of 0 means the item has no icon in that state, so getDrawable is never
        // asked for id 0. INVISIBLE rather than GONE keeps the row's space.
        if (noResourceId(resourceId)) {
            imageView.setVisibility(View.INVISIBLE);
        }
        else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), resourceId));
        }
    }

    private boolean noResourceId(int resourceId) {
        return resourceId == 0;
    }
}
