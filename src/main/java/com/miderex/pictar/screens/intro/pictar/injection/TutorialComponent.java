/*
 * Dagger subcomponent that builds its graph from TutorialModule and fills the injected fields of a
 * TutorialFragment through inject.
 */
package com.miderex.pictar.screens.intro.pictar.injection;

import com.miderex.pictar.screens.intro.pictar.TutorialFragment;

import dagger.Subcomponent;

@Subcomponent(modules = {TutorialModule.class})
public interface TutorialComponent {
    void inject(TutorialFragment fragment);
}
