/*
 * Dagger subcomponent that fills the injected fields of a FlashSliderFragment, using the bindings
 * declared in FlashSliderModule.
 */
package com.miderex.pictar.screens.flashslide.injection;

import com.miderex.pictar.screens.flashslide.FlashSliderFragment;

import dagger.Subcomponent;

@Subcomponent(modules = {FlashSliderModule.class})
public interface FlashSliderComponent {

    void inject(FlashSliderFragment fragment);

}
