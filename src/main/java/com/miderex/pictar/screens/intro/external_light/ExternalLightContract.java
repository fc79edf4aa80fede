/*
 * Pairs the external light screen's view, which reports its current page, with a presenter that
 * has an attach hook.
 */
package com.miderex.pictar.screens.intro.external_light;

public interface ExternalLightContract {

    interface View {

        ExternalLightPage getCurrentPage();
    }

    interface UserActionsListener {


        void attach();
    }
}
