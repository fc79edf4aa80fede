/*
 * Dagger subcomponent that uses Page2Module to fill the injected fields of a TutorialPage2.
 */
package com.miderex.pictar.screens.intro.pictar.page2.injection;

import com.miderex.pictar.screens.intro.pictar.page2.TutorialPage2;

import dagger.Subcomponent;

@Subcomponent(modules = Page2Module.class)
public interface Page2Component {
    void inject(TutorialPage2 tutorialPage2);
}
