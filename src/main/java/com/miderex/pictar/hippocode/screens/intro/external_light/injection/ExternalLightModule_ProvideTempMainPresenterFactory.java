/*
 * Dagger factory that turns the module's presenter binding into a Provider of the contract's
 * UserActionsListener. It pairs the module with a Provider for ExternalLightPresenter. On each
 * get, it fetches a presenter and passes it through the module.
 */
package com.miderex.pictar.hippoCode.screens.intro.external_light.injection;

import com.miderex.pictar.hippoCode.screens.intro.external_light.ExternalLightContract;
import com.miderex.pictar.hippoCode.screens.intro.external_light.ExternalLightPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalLightModule_ProvideTempMainPresenterFactory implements Factory<ExternalLightContract.UserActionsListener> {
    private final ExternalLightModule module;
    private final Provider<ExternalLightPresenter> presenterProvider;

    public ExternalLightModule_ProvideTempMainPresenterFactory(ExternalLightModule module, Provider<ExternalLightPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ExternalLightContract.UserActionsListener get() {
        // The presenter provider is queried on every call. Scoping, if any, lives in that provider
        // and not here. A null from the module throws a NullPointerException with the given
        // message.
        return Preconditions.checkNotNull(module.provideTempMainPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ExternalLightModule_ProvideTempMainPresenterFactory create(ExternalLightModule module, Provider<ExternalLightPresenter> presenterProvider) {
        return new ExternalLightModule_ProvideTempMainPresenterFactory(module, presenterProvider);
    }

    /**
     * Same check as get, but the caller supplies the presenter directly and no provider is
     * involved.
     */
    public static ExternalLightContract.UserActionsListener proxyProvideTempMainPresenter(ExternalLightModule instance, ExternalLightPresenter mPresenter) {
        return Preconditions.checkNotNull(instance.provideTempMainPresenter(mPresenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
