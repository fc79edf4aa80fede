/*
 * Pairs the external light intro screen's view, which exposes its current page, with a presenter
 * needing only attach.
 */
package com.miderex.pictar.hippoCode.screens.intro.external_light;

public interface ExternalLightContract {

    interface View {

        ExternalLightPage getCurrentPage();
    }

    interface UserActionsListener {

        void attach();
    }
}
