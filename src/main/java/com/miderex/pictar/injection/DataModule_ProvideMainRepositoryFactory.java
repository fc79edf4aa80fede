/*
 * Supplies the BaseContract.Repository binding to a Dagger graph. get() pulls a RepositoryImpl
 * from the injected provider and passes it to DataModule.provideMainRepository. A null result is
 * rejected.
 */
package com.miderex.pictar.injection;

import com.miderex.pictar.application.BaseContract;
import com.miderex.pictar.repository.RepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideMainRepositoryFactory
        implements Factory<BaseContract.Repository> {
    private final DataModule module;

    /**
     * Asked once per get() call. Whether the same RepositoryImpl comes back each time depends on
     * the provider passed to create().
     */
    private final Provider<RepositoryImpl> repositoryProvider;

    public DataModule_ProvideMainRepositoryFactory(
            DataModule module, Provider<RepositoryImpl> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public BaseContract.Repository get() {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null, and otherwise returns the value unchanged.
        return Preconditions.checkNotNull(
                module.provideMainRepository(repositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DataModule_ProvideMainRepositoryFactory create(
            DataModule module, Provider<RepositoryImpl> repositoryProvider) {
        return new DataModule_ProvideMainRepositoryFactory(module, repositoryProvider);
    }

    /**
     * Static path that skips the provider and calls the module method directly with a
     * caller-supplied repository, applying the same null check.
     */
    public static BaseContract.Repository proxyProvideMainRepository(
            DataModule instance, RepositoryImpl repository) {
        return Preconditions.checkNotNull(
                instance.provideMainRepository(repository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
