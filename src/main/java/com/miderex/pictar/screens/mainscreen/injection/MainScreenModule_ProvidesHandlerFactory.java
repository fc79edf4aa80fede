/*
 * Dagger factory that supplies an Android Handler by calling MainScreenModule.providesHandler,
 * either through get on a factory made by create or through the static proxy with a module
 * instance; a null result throws.
 */
package com.miderex.pictar.screens.mainscreen.injection;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainScreenModule_ProvidesHandlerFactory implements Factory<Handler> {
    private final MainScreenModule module;

    public MainScreenModule_ProvidesHandlerFactory(MainScreenModule module) {
        this.module = module;
    }

    @Override
    public Handler get() {
        // Calls the module on each get, so whether the same Handler is reused depends on the
        // module.
        return Preconditions.checkNotNull(
                module.providesHandler(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MainScreenModule_ProvidesHandlerFactory create(MainScreenModule module) {
        return new MainScreenModule_ProvidesHandlerFactory(module);
    }

    public static Handler proxyProvidesHandler(MainScreenModule instance) {
        return Preconditions.checkNotNull(
                instance.providesHandler(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
