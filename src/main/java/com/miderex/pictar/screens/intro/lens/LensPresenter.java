/*
 * Injected presenter that ignores its view argument and does nothing on attach.
 */
package com.miderex.pictar.screens.intro.lens;

import javax.inject.Inject;

public class LensPresenter implements LensContract.UserActionsListener {

  @Inject
  LensPresenter(LensContract.View lensView) {
  }

  @Override
  public void attach() {

  }
}
