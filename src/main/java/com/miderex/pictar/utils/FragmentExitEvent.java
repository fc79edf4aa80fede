/*
 * Immutable event carrying a single fragment name string.
 */
package com.miderex.pictar.utils;

public class FragmentExitEvent {

    private String fragmentName;

    public FragmentExitEvent(String fragmentName) {
        this.fragmentName = fragmentName;
    }

    public String getFragmentName() {
        return fragmentName;
    }
}
