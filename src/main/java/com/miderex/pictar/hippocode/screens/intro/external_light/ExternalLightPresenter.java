/*
 * Presenter for the external light screen; Dagger builds it with the screen's view, it keeps no
 * state, and attach has no effect.
 */
package com.miderex.pictar.hippoCode.screens.intro.external_light;

import javax.inject.Inject;

public class ExternalLightPresenter implements ExternalLightContract.UserActionsListener {

    @Inject
    ExternalLightPresenter(ExternalLightContract.View view) {
    }

    @Override public void attach() {

    }
}
