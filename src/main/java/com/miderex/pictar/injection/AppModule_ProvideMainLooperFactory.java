/*
 * Supplies the main Looper by calling AppModule.provideMainLooper on every get, with no caching in
 * this class. A null result throws NullPointerException. create wraps a module in a new factory,
 * while proxyProvideMainLooper performs the same call and check on a given module without creating
 * a factory.
 */
package com.miderex.pictar.injection;

import android.os.Looper;

import dagger.internal.Factory;

public final class AppModule_ProvideMainLooperFactory implements Factory<Looper> {
    private final AppModule module;

    public AppModule_ProvideMainLooperFactory(AppModule module) {
        this.module = module;
    }

    public Looper get() {
        Looper provided = this.module.provideMainLooper();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static AppModule_ProvideMainLooperFactory create(AppModule module) {
        return new AppModule_ProvideMainLooperFactory(module);
    }

    public static Looper proxyProvideMainLooper(AppModule instance) {
        Looper provided = instance.provideMainLooper();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
