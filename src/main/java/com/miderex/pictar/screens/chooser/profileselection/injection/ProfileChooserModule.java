/*
 * Dagger module that holds the one view instance passed to its constructor and exposes it to the
 * subcomponent's graph. It also binds a ProfileChooserPresenter as the contract's presenter.
 */
package com.miderex.pictar.screens.chooser.profileselection.injection;

import com.miderex.pictar.screens.chooser.profileselection.ProfileChooserContract;
import com.miderex.pictar.screens.chooser.profileselection.ProfileChooserPresenter;

import dagger.Provides;

@dagger.Module
public class ProfileChooserModule {

    private final ProfileChooserContract.View view;

    public ProfileChooserModule(ProfileChooserContract.View view) {
        this.view = view;
    }

    @Provides
    public ProfileChooserContract.View providesTempMainView() {
        return view;
    }

    @Provides
    public ProfileChooserContract.Presenter provideTempMainPresenter(ProfileChooserPresenter presenter) {
        return presenter;
    }
}
