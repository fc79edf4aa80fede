/*
 * Dagger subcomponent that installs LensChooserModule and fills the injectable members of a
 * LensChooserFragment through inject.
 */
package com.miderex.pictar.hippoCode.screens.chooser.lens.injection;

import com.miderex.pictar.hippoCode.screens.chooser.lens.LensChooserFragment;

import dagger.Subcomponent;

@Subcomponent(modules = { LensChooserModule.class })

public interface LensChooserComponent {

    void inject(final LensChooserFragment lensChooserFragment);
}
