/*
 * Supplies RemoteData to a Dagger graph by calling DataModule.provideRemoteData on each get(); it
 * has no dependencies of its own and throws a NullPointerException if the module returns null.
 */
package com.miderex.pictar.injection;

import com.miderex.pictar.repository.RemoteData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideRemoteDataFactory implements Factory<RemoteData> {
  private final DataModule module;

  public DataModule_ProvideRemoteDataFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public RemoteData get() {
    return Preconditions.checkNotNull(
        module.provideRemoteData(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideRemoteDataFactory create(DataModule module) {
    return new DataModule_ProvideRemoteDataFactory(module);
  }

  /**
   * Makes the same null-checked call as get(), but on a module instance the caller passes instead
   * of the stored one.
   */
  public static RemoteData proxyProvideRemoteData(DataModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRemoteData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
