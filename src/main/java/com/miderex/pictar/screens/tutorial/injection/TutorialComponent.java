/*
 * Dagger subcomponent that builds its objects from TutorialModule and fills the injected fields of
 * a TutorialFragment.
 */
package com.miderex.pictar.screens.tutorial.injection;

import com.miderex.pictar.screens.tutorial.TutorialFragment;

import dagger.Subcomponent;

@Subcomponent(modules = TutorialModule.class)
public interface TutorialComponent {
    void inject(TutorialFragment fragment);
}
