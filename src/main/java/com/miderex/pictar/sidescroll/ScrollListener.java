package com.miderex.pictar.sidescroll;

/**
 * The fromUser flag is true when the scroll did not come from a programmatic setSelected or
 * setItems call.
 */
public interface ScrollListener
{
    /**
     * Callback for the current selected icon position
     *
     * @param position  position of the current selected icon
     * @param fromUser  true if the scroll request came from the user and not from the code itself
     */
    void onScroll(int position, boolean fromUser);
}
