package com.miderex.pictar.utils;

/**
 * Event carrying the name of a fragment that has been opened.
 */
public class FragmentNotifyEvent {

    private String fragmentName;

    /**
     * The name is stored as given; null is not checked.
     */
    public FragmentNotifyEvent(String fragmentName) {
        this.fragmentName = fragmentName;
    }

    public String getFragmentName() {
        return fragmentName;
    }
}
