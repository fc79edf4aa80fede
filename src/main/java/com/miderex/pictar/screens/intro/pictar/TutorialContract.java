/*
 * Contract between the tutorial view, which exposes its current page, and a presenter started
 * through attach().
 */
package com.miderex.pictar.screens.intro.pictar;

public interface TutorialContract {
  interface View {

    TutorialPage getCurrentPage();
  }

  interface UserActionsListener {

    void attach();
  }
}
