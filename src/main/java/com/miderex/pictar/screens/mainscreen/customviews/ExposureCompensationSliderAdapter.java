/*
 * Builds a RecyclerView scale of 2 × centerItem + 1 tick marks, long at both ends and at the
 * centre and short elsewhere, and tracks which tick is highlighted as the current exposure. Each
 * tick is a ScaleMark whose color field holds a color resource id that also serves as its selected
 * flag; the view holder reads length and color when binding. setExposure maps a signed exposure
 * onto a position and triggers a full rebind.
 */
package com.miderex.pictar.screens.mainscreen.customviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.miderex.pictar.R;

import java.util.ArrayList;
import java.util.List;

class ExposureCompensationSliderAdapter extends RecyclerView.Adapter<ExposureCompensationSliderViewHolder> {
    private static final int LONG_SCALE_MARK_SIZE = 24;
    private static final int SHORT_SCALE_MARK_SIZE = 14;
    private static final int LONG_SCALE_MARK_VIEW_TYPE = 0;
    private static final int SHORT_SCALE_MARK_VIEW_TYPE = 1;

    private final List<ScaleMark> items;
    private int centerItem;

    /**
     * centerItem is assigned before the loop because getItemViewType reads it; with centerItem 3
     * the loop makes seven marks, long at positions 0, 3 and 6, and the middle one starts
     * highlighted.
     */
    ExposureCompensationSliderAdapter(int centerItem) {
        this.centerItem = centerItem;
        items = new ArrayList<>();
        for (int i = 0; i < 2 * centerItem + 1; i++) {
            items.add(new ScaleMark((getItemViewType(i) == 0) ? LONG_SCALE_MARK_SIZE : SHORT_SCALE_MARK_SIZE, R.color.white));
        }
        items.get(centerItem).setColor(R.color.holo_blue_light);
    }

    @Override
    public ExposureCompensationSliderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout; the holder sets each mark's length when it
        // binds.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.exposure_comensation_item, parent, false);
        return new ExposureCompensationSliderViewHolder(item);
    }

    @Override
    public void onBindViewHolder(ExposureCompensationSliderViewHolder holder, int position) {
        holder.paint(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 || position == centerItem || position == 2 * centerItem) {
            return LONG_SCALE_MARK_VIEW_TYPE;
        }
        return SHORT_SCALE_MARK_VIEW_TYPE;
    }

    @Override
    public int getItemCount() {
        return 2 * centerItem + 1;
    }

    public void setExposure(int exposure) {
        // Exposure is offset by centerItem, so with centerItem 3 an exposure of −3 selects
        // position 0 and +3 selects position 6; a value outside that range makes items.get throw
        // IndexOutOfBoundsException.
        int mark = exposure + centerItem;
        // Every highlighted mark is reset first, so exactly one mark ends up highlighted.
        for (int i = 0; i < items.size(); i++) {
            ScaleMark scaleMark = items.get(i);
            if (scaleMark.getColor() == R.color.holo_blue_light) scaleMark.setColor(R.color.white);
        }
        items.get(mark).setColor(R.color.holo_blue_light);
        // Rebinding everything covers both the old and the new highlighted position without
        // tracking which one changed.
        notifyDataSetChanged();
    }

    class ScaleMark {
        int length;
        int color;

        ScaleMark(int length, int color) {
            this.length = length;
            this.color = color;
        }

        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }
    }
}
