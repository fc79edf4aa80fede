/*
 * Declares a Dagger subcomponent that, when built with ExternalLightChooserModule, fills the
 * injectable fields of the ExternalLightChooserFragment passed to inject.
 */
package com.miderex.pictar.screens.chooser.externallight.injection;

import com.miderex.pictar.screens.chooser.externallight.ExternalLightChooserFragment;

import dagger.Subcomponent;

@Subcomponent(
        modules = {
                ExternalLightChooserModule.class
        }
)
public interface ExternalLightChooserComponent {
    void inject(ExternalLightChooserFragment externalLightChooserFragment);
}
