/*
 * Supplies the main-screen tutorial's view and presenter bindings to Dagger. The view instance is
 * fixed when the module is built, and the UserActionsListener interface is satisfied by whichever
 * MainScreenTutorialPresenter Dagger constructs and passes in.
 */
package com.miderex.pictar.screens.intro.mainscreentutorial.injection;

import com.miderex.pictar.screens.intro.mainscreentutorial.MainScreenTutorialContract;
import com.miderex.pictar.screens.intro.mainscreentutorial.MainScreenTutorialPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class MainScreenTutorialModule {

  /**
   * Held for the module's lifetime and returned unchanged, so every injection from one module
   * instance gets the same view object.
   */
  private final MainScreenTutorialContract.View view;

  public MainScreenTutorialModule(MainScreenTutorialContract.View view) {
    this.view = view;
  }

  @Provides
  public MainScreenTutorialContract.View providesTempMainView() {
    return view;
  }

  @Provides
  public MainScreenTutorialContract.UserActionsListener provideTempMainPresenter(
      MainScreenTutorialPresenter presenter) {
    return presenter;
  }
}
