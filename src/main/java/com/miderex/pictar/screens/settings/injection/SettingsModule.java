/*
 * Its two providers are what a component built with this module uses to satisfy
 * SettingsContract.View and SettingsContract.Presenter. A new module instance is needed for each
 * view.
 */
package com.miderex.pictar.screens.settings.injection;

import com.miderex.pictar.screens.settings.SettingsContract;
import com.miderex.pictar.screens.settings.SettingsPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the view given at construction and binds SettingsPresenter to its contract interface.
 */
@Module
public class SettingsModule {
    private final SettingsContract.View mView;

    public SettingsModule(SettingsContract.View view) {
        this.mView = view;
    }

    @Provides
    public SettingsContract.View providesTempMainView() {
        return mView;
    }

    @Provides
    public SettingsContract.Presenter provideTempMainPresenter(SettingsPresenter presenter) {
        return presenter;
    }
}
