/*
 * Pairs the lens tutorial presenter's attach action with a view exposing its current page.
 */
package com.miderex.pictar.screens.intro.lens;

public interface LensContract {

    interface UserActionsListener {

        void attach();

    }

    interface View {
        LensPage getCurrentPage();

    }


}
