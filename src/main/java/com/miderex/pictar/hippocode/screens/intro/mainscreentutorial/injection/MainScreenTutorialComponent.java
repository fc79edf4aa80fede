/*
 * Dagger subcomponent that injects a MainScreenTutorialFragment, using bindings from
 * MainScreenTutorialModule for the screen's view and presenter.
 */
package com.miderex.pictar.hippoCode.screens.intro.mainscreentutorial.injection;

import com.miderex.pictar.hippoCode.screens.intro.mainscreentutorial.MainScreenTutorialFragment;

import dagger.Subcomponent;

@Subcomponent(modules = MainScreenTutorialModule.class)
public interface MainScreenTutorialComponent {

    void inject(MainScreenTutorialFragment fragment);
}
