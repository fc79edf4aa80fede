/*
 * Keeps the view given at construction and provides it, together with the injected InfoPresenter,
 * as the info screen's contract bindings.
 */
package com.miderex.pictar.screens.gallery.info.injection;

import com.miderex.pictar.screens.gallery.info.InfoContract;
import com.miderex.pictar.screens.gallery.info.InfoPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class InfoModule {
    private final InfoContract.View mView;

    /**
     * The view has to be supplied here because the View binding comes from this field.
     */
    public InfoModule(InfoContract.View view) {
        this.mView = view;
    }

    @Provides
    public InfoContract.View provideView() {
        return mView;
    }

    @Provides
    public InfoContract.UserActionsListener providePresenter(InfoPresenter presenter){
        return presenter;
    }
}
