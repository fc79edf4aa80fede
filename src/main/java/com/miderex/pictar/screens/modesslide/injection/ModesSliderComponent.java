/*
 * Dagger subcomponent that installs ModesSliderModule and injects the fields of a
 * ModesSliderFragment.
 */
package com.miderex.pictar.screens.modesslide.injection;

import com.miderex.pictar.screens.modesslide.ModesSliderFragment;

import dagger.Subcomponent;

@Subcomponent(modules = ModesSliderModule.class)
public interface ModesSliderComponent {

  void inject(ModesSliderFragment fragment);
}
