/*
 * Contract between the lens tutorial screen, which exposes its current page, and its presenter.
 */
package com.miderex.pictar.hippoCode.screens.intro.lens;

public interface LensContract {
    interface View {
        LensPage getCurrentPage();
    }

    interface UserActionsListener {


        void attach();
    }

}
