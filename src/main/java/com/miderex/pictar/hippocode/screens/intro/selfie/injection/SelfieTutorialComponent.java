/*
 * Dagger subcomponent, built from SelfieTutorialModule, that injects the dependencies of a
 * SelfieTutorialFragment.
 */
package com.miderex.pictar.hippoCode.screens.intro.selfie.injection;

import com.miderex.pictar.hippoCode.screens.intro.selfie.SelfieTutorialFragment;

import dagger.Subcomponent;

@Subcomponent(modules = SelfieTutorialModule.class)
public interface SelfieTutorialComponent {
    void inject(SelfieTutorialFragment slideshowStartFragment);
}
