/*
 * Turns PictarModule's provideEventBus into a Factory: each get() calls the module and passes the
 * result through checkNotNull, so a null bus fails at once with the message shown. The static
 * proxy does the same for a module passed in directly.
 */
package com.miderex.pictar.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

public final class PictarModule_ProvideEventBusFactory implements Factory<EventBus> {
  private final PictarModule module;

  public PictarModule_ProvideEventBusFactory(PictarModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return Preconditions.checkNotNull(
        module.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PictarModule_ProvideEventBusFactory create(PictarModule module) {
    return new PictarModule_ProvideEventBusFactory(module);
  }

  public static EventBus proxyProvideEventBus(PictarModule instance) {
    return Preconditions.checkNotNull(
        instance.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
