/*
 * Dagger subcomponent that injects a MainScreenTutorialFragment, using the view and presenter
 * bindings supplied by MainScreenTutorialModule.
 */
package com.miderex.pictar.screens.intro.mainscreentutorial.injection;

import com.miderex.pictar.screens.intro.mainscreentutorial.MainScreenTutorialFragment;

import dagger.Subcomponent;

@Subcomponent(modules = MainScreenTutorialModule.class)
public interface MainScreenTutorialComponent {
  void inject(MainScreenTutorialFragment fragment);
}
