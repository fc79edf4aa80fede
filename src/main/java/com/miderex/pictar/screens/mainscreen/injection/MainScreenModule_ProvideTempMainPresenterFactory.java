/*
 * Dagger factory that supplies the presenter bound as MainScreenContract.UserActionsListener. get
 * obtains a MainScreenPresenter from the provider on each call and passes it through
 * MainScreenModule.provideTempMainPresenter. create builds the factory, and the static proxy
 * method runs the same module call with a presenter the caller supplies. Both paths reject a null
 * result from the module.
 */
package com.miderex.pictar.screens.mainscreen.injection;

import com.miderex.pictar.screens.mainscreen.MainScreenContract;
import com.miderex.pictar.screens.mainscreen.MainScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainScreenModule_ProvideTempMainPresenterFactory
        implements Factory<MainScreenContract.UserActionsListener> {
    private final MainScreenModule module;
    private final Provider<MainScreenPresenter> presenterProvider;

    public MainScreenModule_ProvideTempMainPresenterFactory(MainScreenModule module,
                                                            Provider<MainScreenPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public MainScreenContract.UserActionsListener get() {
        // checkNotNull throws a NullPointerException with this message if the module method
        // returns null.
        return Preconditions.checkNotNull(
                module.provideTempMainPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MainScreenModule_ProvideTempMainPresenterFactory create(
            MainScreenModule module, Provider<MainScreenPresenter> presenterProvider) {
        return new MainScreenModule_ProvideTempMainPresenterFactory(module, presenterProvider);
    }

    /**
     * Skips the provider, so the caller decides which presenter is wrapped.
     */
    public static MainScreenContract.UserActionsListener proxyProvideTempMainPresenter(
            MainScreenModule instance, MainScreenPresenter presenter) {
        return Preconditions.checkNotNull(
                instance.provideTempMainPresenter(presenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
