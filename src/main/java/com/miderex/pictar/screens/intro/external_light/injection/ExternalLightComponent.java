/*
 * Dagger subcomponent that injects ExternalLightFragment using the bindings of
 * ExternalLightModule.
 */
package com.miderex.pictar.screens.intro.external_light.injection;

import com.miderex.pictar.screens.intro.external_light.ExternalLightFragment;

import dagger.Subcomponent;

@Subcomponent(modules = ExternalLightModule.class)
public interface ExternalLightComponent {

    void inject(ExternalLightFragment fragment);

}
