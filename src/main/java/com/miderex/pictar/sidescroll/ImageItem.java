package com.miderex.pictar.sidescroll;

import com.miderex.pictar.utils.UiUtils;

/**
 * A side scroll item drawn as an icon, with one image for the selected state and one for the
 * others.
 */
public class ImageItem extends SideScrollItem {
    /**
     * Height of side_scroll_view_holder_item.
     */
    private static final float ITEM_SIZE_DP = 48f;

    private final int selectedResourceId;
    private final int unSelectedResourceId;

    public ImageItem(int selectedResourceId, int unSelectedResourceId) {
        this.selectedResourceId = selectedResourceId;
        this.unSelectedResourceId = unSelectedResourceId;
    }

    public int getSelectedResourceId() {
        return selectedResourceId;
    }

    public int getUnSelectedResourceId() {
        return unSelectedResourceId;
    }

    @Override
    public Integer getItemSizePixel() {
        // Converted on every call; the int cast drops any fraction of a pixel.
        return (int) UiUtils.convertDpToPixel(ITEM_SIZE_DP);
    }
}
