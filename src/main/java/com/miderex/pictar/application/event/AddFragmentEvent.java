/*
 * Immutable message holding a fragment and two flags, all set once in the constructor and read
 * through getters by whoever handles the event. The flags tell the receiver whether to replace
 * rather than add, and whether to record the change on the back stack.
 */
package com.miderex.pictar.application.event;

import androidx.fragment.app.Fragment;

/**
 * Asks the hosting activity to show a fragment over the current screen.
 */
public class AddFragmentEvent {

    private final Fragment fragment;
    private final boolean replace;
    private final boolean addToBackStack;

    public AddFragmentEvent(Fragment fragment, boolean replace, boolean addToBackStack) {
        this.fragment = fragment;
        this.replace = replace;
        this.addToBackStack = addToBackStack;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public boolean isReplace() {
        return replace;
    }

    public boolean isAddToBackStack() {
        return addToBackStack;
    }
}
