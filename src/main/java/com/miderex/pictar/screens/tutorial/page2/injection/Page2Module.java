/*
 * Supplies the page 2 view given at construction, and binds the contract's Presenter type to a
 * Page2Presenter that Dagger builds itself.
 */
package com.miderex.pictar.screens.tutorial.page2.injection;

import com.miderex.pictar.screens.tutorial.page2.Page2Contract;
import com.miderex.pictar.screens.tutorial.page2.Page2Presenter;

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

    @Provides
    public Page2Contract.Presenter providesPage2Presenter(Page2Presenter presenter) {
        return presenter;
    }
}
