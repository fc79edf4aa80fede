/*
 * Dagger module that holds the View passed to its constructor, supplies that View, and binds the
 * Presenter contract to Page2Presenter.
 */
package com.miderex.pictar.screens.intro.pictar.page2.injection;

import com.miderex.pictar.screens.intro.pictar.page2.Page2Contract;
import com.miderex.pictar.screens.intro.pictar.page2.Page2Presenter;

import dagger.Provides;

@dagger.Module
public class Page2Module {
    private Page2Contract.View view;

    public Page2Module(Page2Contract.View view) {
        this.view = view;
    }

    @Provides
    public Page2Contract.View providesPage2View() {
        return view;
    }

    /**
     * Dagger builds Page2Presenter itself; this method only exposes it as the contract type.
     */
    @Provides
    public Page2Contract.Presenter providesPage2Presenter(Page2Presenter presenter) {
        return presenter;
    }
}
