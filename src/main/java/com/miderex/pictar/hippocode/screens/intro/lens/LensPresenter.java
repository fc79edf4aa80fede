/*
 * Implements the lens screen's user-action contract and is injectable with a LensContract.View.
 */
package com.miderex.pictar.hippoCode.screens.intro.lens;

import javax.inject.Inject;

public class LensPresenter implements LensContract.UserActionsListener {

    @Inject
    LensPresenter(LensContract.View view) {
    }

    @Override
    public void attach() {

    }
}
