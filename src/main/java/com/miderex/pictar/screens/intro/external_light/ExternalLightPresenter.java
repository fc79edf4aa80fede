/*
 * Presenter for the external light screen. Its injected constructor accepts the view without
 * storing it, and attach has an empty body.
 */
package com.miderex.pictar.screens.intro.external_light;

import javax.inject.Inject;

public class ExternalLightPresenter implements ExternalLightContract.UserActionsListener {

    @Inject
    ExternalLightPresenter(ExternalLightContract.View view) {
    }

    @Override
    public void attach() {

    }

}
