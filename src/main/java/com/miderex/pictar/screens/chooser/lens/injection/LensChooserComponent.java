/*
 * Dagger subcomponent that fills a LensChooserFragment's injected members using the bindings in
 * LensChooserModule.
 */
package com.miderex.pictar.screens.chooser.lens.injection;

import com.miderex.pictar.screens.chooser.lens.LensChooserFragment;

import dagger.Subcomponent;

@Subcomponent(modules = { LensChooserModule.class })
public interface LensChooserComponent {
    void inject(LensChooserFragment LensChooserFragment);
}
