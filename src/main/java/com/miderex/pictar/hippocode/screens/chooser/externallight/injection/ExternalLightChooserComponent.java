/*
 * Declares a Dagger subcomponent that uses the bindings of ExternalLightChooserModule to fill the
 * injected fields of the ExternalLightChooserFragment passed to inject.
 */
package com.miderex.pictar.hippoCode.screens.chooser.externallight.injection;

import com.miderex.pictar.hippoCode.screens.chooser.externallight.ExternalLightChooserFragment;

import dagger.Subcomponent;

@Subcomponent(modules = {ExternalLightChooserModule.class})
public interface ExternalLightChooserComponent {

    void inject(ExternalLightChooserFragment externalLightChooserFragment);
}
