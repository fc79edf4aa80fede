/*
 * Dagger subcomponent, built from an ExternalLightModule, that fills the injected members of an
 * ExternalLightFragment.
 */
package com.miderex.pictar.hippoCode.screens.intro.external_light.injection;

import com.miderex.pictar.hippoCode.screens.intro.external_light.ExternalLightFragment;

import dagger.Subcomponent;

@Subcomponent(modules = ExternalLightModule.class)
public interface ExternalLightComponent {
    void inject(ExternalLightFragment externalLightFragment);
}
