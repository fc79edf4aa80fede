/*
 * Dagger subcomponent, built with ActivationScreenModule, that fills the @Inject fields of an
 * ActivationScreenFragment.
 */
package com.miderex.pictar.screens.chooser.activationscreen.injection;

import com.miderex.pictar.screens.chooser.activationscreen.ActivationScreenFragment;

import dagger.Subcomponent;

@Subcomponent(modules = {ActivationScreenModule.class})
public interface ActivationScreenComponent {
    void inject(ActivationScreenFragment fragment);
}
