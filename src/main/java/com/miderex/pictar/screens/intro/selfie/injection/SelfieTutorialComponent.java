/*
 * Dagger subcomponent that uses SelfieTutorialModule to fill the injectable fields of a
 * SelfieTutorialFragment.
 */
package com.miderex.pictar.screens.intro.selfie.injection;

import com.miderex.pictar.screens.intro.selfie.SelfieTutorialFragment;

import dagger.Subcomponent;

@Subcomponent(modules = SelfieTutorialModule.class)
public interface SelfieTutorialComponent {

   void inject(SelfieTutorialFragment selfieTutorialFragment);

}
