/*
 * Base item holding a selected flag that only this package can change, plus an abstract pixel size
 * used for edge padding.
 */
package com.miderex.pictar.sidescroll;

public abstract class SideScrollItem
{
    private boolean selected;

    /**
     * @return the item size in pixels
     */
    public abstract Integer getItemSizePixel();

    public final boolean isSelected()
    {
        return selected;
    }

    final void setSelected(boolean selected)
    {
        this.selected = selected;
    }
}
