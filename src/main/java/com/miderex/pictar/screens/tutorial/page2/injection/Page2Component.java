/*
 * Declares a Dagger subcomponent that uses Page2Module to inject the members of a TutorialPage2
 * page.
 */
package com.miderex.pictar.screens.tutorial.page2.injection;

import com.miderex.pictar.screens.tutorial.page2.TutorialPage2;

import dagger.Subcomponent;

/**
 * Component for {@link TutorialPage2} injection.
 */
@Subcomponent(modules = Page2Module.class)
public interface Page2Component {
    void inject(TutorialPage2 page);
}
