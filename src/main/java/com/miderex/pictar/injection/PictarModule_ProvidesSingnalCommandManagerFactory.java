/*
 * Supplies SignalCommandManager by taking LocalData from its provider and passing it to
 * PictarModule.providesSingnalCommandManager. That method builds a new manager from the data plus
 * fresh frequency objects, and a null result throws a NullPointerException.
 */
package com.miderex.pictar.injection;

import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.sound.SignalCommandManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PictarModule_ProvidesSingnalCommandManagerFactory
    implements Factory<SignalCommandManager> {
  private final PictarModule module;

  /**
   * Provides the LocalData handed to the module and is fetched on each get().
   */
  private final Provider<LocalData> prefsProvider;

  public PictarModule_ProvidesSingnalCommandManagerFactory(
      PictarModule module, Provider<LocalData> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public SignalCommandManager get() {
    return Preconditions.checkNotNull(
        module.providesSingnalCommandManager(prefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PictarModule_ProvidesSingnalCommandManagerFactory create(
      PictarModule module, Provider<LocalData> prefsProvider) {
    return new PictarModule_ProvidesSingnalCommandManagerFactory(module, prefsProvider);
  }

  /**
   * Builds a manager from a caller-given LocalData without using the provider, keeping the same
   * null check.
   */
  public static SignalCommandManager proxyProvidesSingnalCommandManager(
      PictarModule instance, LocalData localData) {
    return Preconditions.checkNotNull(
        instance.providesSingnalCommandManager(localData),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
