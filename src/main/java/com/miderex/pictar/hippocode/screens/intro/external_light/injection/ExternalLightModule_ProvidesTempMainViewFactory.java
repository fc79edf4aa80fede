/*
 * Dagger factory exposing the module's stored view as a Provider of the contract's View. It
 * returns the same instance on every get.
 */
package com.miderex.pictar.hippoCode.screens.intro.external_light.injection;

import com.miderex.pictar.hippoCode.screens.intro.external_light.ExternalLightContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExternalLightModule_ProvidesTempMainViewFactory implements Factory<ExternalLightContract.View> {
    private final ExternalLightModule module;

    public ExternalLightModule_ProvidesTempMainViewFactory(ExternalLightModule module) {
        this.module = module;
    }

    @Override
    public ExternalLightContract.View get() {
        // A null view throws a NullPointerException with this message instead of being injected.
        return Preconditions.checkNotNull(module.providesTempMainView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ExternalLightModule_ProvidesTempMainViewFactory create(ExternalLightModule module) {
        return new ExternalLightModule_ProvidesTempMainViewFactory(module);
    }

    public static ExternalLightContract.View proxyProvidesTempMainView(ExternalLightModule instance) {
        return Preconditions.checkNotNull(instance.providesTempMainView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
