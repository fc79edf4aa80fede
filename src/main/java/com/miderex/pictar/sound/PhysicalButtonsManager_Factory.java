/*
 * Dagger factory that builds PhysicalButtonsManager from a stored SignalCommandManager provider.
 */
package com.miderex.pictar.sound;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhysicalButtonsManager_Factory
    implements Factory<PhysicalButtonsManager> {
  private final Provider<SignalCommandManager> signalCommandManagerProvider;

  public PhysicalButtonsManager_Factory(
      Provider<SignalCommandManager> signalCommandManagerProvider) {  
    this.signalCommandManagerProvider = signalCommandManagerProvider;
  }

  @Override
  public PhysicalButtonsManager get() {  
    // Each get asks the provider for a SignalCommandManager and constructs a new manager; the
    // factory caches neither.
    return new PhysicalButtonsManager(signalCommandManagerProvider.get());
  }

  public static PhysicalButtonsManager_Factory create(
      Provider<SignalCommandManager> signalCommandManagerProvider) {  
    return new PhysicalButtonsManager_Factory(signalCommandManagerProvider);
  }

  /** Proxies {@link PhysicalButtonsManager#PhysicalButtonsManager} */
  public static PhysicalButtonsManager newPhysicalButtonsManager(SignalCommandManager signalCommandManager) {
    return new PhysicalButtonsManager(signalCommandManager);
  }
}
