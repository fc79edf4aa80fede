/*
 * Host callbacks for switching to the registration or open-summary fragment.
 */
package com.miderex.pictar.screens.intro.profileselection;

public interface SwapFragment {
    void swapToTutorialRegistrationFragment();
    void swapToOpenSummaryFragment();
}
