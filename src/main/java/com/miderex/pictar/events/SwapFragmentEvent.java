/*
 * Pairs a fragment with a flag saying whether the swap should join the back stack. Both are set
 * once in the constructor and afterwards are only read through the getters.
 */
package com.miderex.pictar.events;

import com.miderex.pictar.screens.basic.BasicFragment;

public class SwapFragmentEvent {
    private BasicFragment fragment;
    private boolean pushToBackStack;

    public SwapFragmentEvent(BasicFragment fragment, boolean pushToBackStack) {
        this.fragment = fragment;
        this.pushToBackStack = pushToBackStack;
    }

    public boolean isPushToBackStack() {
        return pushToBackStack;
    }

    public BasicFragment getFragment() {
        return fragment;
    }

}
