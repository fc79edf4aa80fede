/*
 * Declares the dependency subgraph that fills a LensFragment's injected members from LensModule's
 * bindings.
 */
package com.miderex.pictar.screens.intro.lens.injection;

import com.miderex.pictar.screens.intro.lens.LensFragment;

import dagger.Subcomponent;

@Subcomponent(modules = LensModule.class)
public interface LensComponent{

    void inject(LensFragment lensFragment);
}
