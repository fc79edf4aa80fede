/*
 * Dagger subcomponent built from MainScreenModule whose inject method fills a MainScreenFragment's
 * injected members.
 */
package com.miderex.pictar.screens.mainscreen.injection;

import com.miderex.pictar.screens.mainscreen.MainScreenFragment;

import dagger.Subcomponent;

@Subcomponent(modules = MainScreenModule.class)
public interface MainScreenComponent {
    void inject(MainScreenFragment fragment);
}
