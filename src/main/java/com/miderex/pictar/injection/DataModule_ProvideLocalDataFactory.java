/*
 * Factory for LocalData that asks preferencesProvider for a Preferences on every get and passes it
 * to DataModule.provideLocalData, rejecting a null result with NullPointerException. Whether
 * repeated get calls yield one object depends on the provider given and on any scoping wrapped
 * around this factory.
 */
package com.miderex.pictar.injection;

import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideLocalDataFactory implements Factory<LocalData> {
    private final DataModule module;

    private final Provider<Preferences> preferencesProvider;

    public DataModule_ProvideLocalDataFactory(DataModule module, Provider<Preferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    public LocalData get() {
        // The provider is queried lazily here, not in the constructor, so Preferences is resolved
        // only when LocalData is first requested.
        LocalData provided = this.module.provideLocalData(this.preferencesProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static DataModule_ProvideLocalDataFactory create(DataModule module, Provider<Preferences> preferencesProvider) {
        return new DataModule_ProvideLocalDataFactory(module, preferencesProvider);
    }

    /**
     * Same call and null check, but the Preferences is supplied directly rather than from a
     * provider.
     */
    public static LocalData proxyProvideLocalData(DataModule instance, Preferences preferences) {
        LocalData provided = instance.provideLocalData(preferences);
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
