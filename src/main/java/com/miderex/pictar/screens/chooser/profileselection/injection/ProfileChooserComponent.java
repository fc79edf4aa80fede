/*
 * Declares a Dagger subcomponent that takes its bindings from ProfileChooserModule and fills the
 * injected members of a ProfileChooserFragment.
 */
package com.miderex.pictar.screens.chooser.profileselection.injection;

import com.miderex.pictar.screens.chooser.profileselection.ProfileChooserFragment;

import dagger.Subcomponent;

@Subcomponent(modules = {ProfileChooserModule.class})
public interface ProfileChooserComponent {

    void inject(ProfileChooserFragment fragment);
}
