/*
 * Supplies the Logger by calling AppModule.provideLogger on every get, throwing
 * NullPointerException instead of passing on a null because that provider is not marked @Nullable.
 * Each factory wraps one module, and the static proxy performs the same call and check on a module
 * passed directly.
 */
package com.miderex.pictar.injection;

import com.miderex.pictar.application.Logger;

import dagger.internal.Factory;

public final class AppModule_ProvideLoggerFactory implements Factory<Logger> {
    private final AppModule module;

    public AppModule_ProvideLoggerFactory(AppModule module) {
        this.module = module;
    }

    public Logger get() {
        Logger provided = this.module.provideLogger();
        // A null result fails here at provision time rather than later at the injected field.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static AppModule_ProvideLoggerFactory create(AppModule module) {
        return new AppModule_ProvideLoggerFactory(module);
    }

    public static Logger proxyProvideLogger(AppModule instance) {
        Logger provided = instance.provideLogger();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
