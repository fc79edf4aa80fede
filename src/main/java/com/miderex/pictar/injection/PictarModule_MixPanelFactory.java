/*
 * Produces the IAnalytics binding. get() takes a MixPanel from the stored provider and hands it to
 * PictarModule.mixPanel, throwing a NullPointerException if the result is null.
 */
package com.miderex.pictar.injection;

import com.miderex.pictar.utils.IAnalytics;
import com.miderex.pictar.utils.MixPanel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PictarModule_MixPanelFactory implements Factory<IAnalytics> {
  private final PictarModule module;

  /**
   * Queried on every get() call. This class keeps no instance of its own, so caching depends on
   * how the component wraps it.
   */
  private final Provider<MixPanel> mixPanelProvider;

  public PictarModule_MixPanelFactory(PictarModule module, Provider<MixPanel> mixPanelProvider) {
    this.module = module;
    this.mixPanelProvider = mixPanelProvider;
  }

  @Override
  public IAnalytics get() {
    return Preconditions.checkNotNull(
        module.mixPanel(mixPanelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PictarModule_MixPanelFactory create(
      PictarModule module, Provider<MixPanel> mixPanelProvider) {
    return new PictarModule_MixPanelFactory(module, mixPanelProvider);
  }

  /**
   * Calls mixPanel on the given module with a caller-supplied MixPanel, bypassing any provider.
   */
  public static IAnalytics proxyMixPanel(PictarModule instance, MixPanel mixPanel) {
    return Preconditions.checkNotNull(
        instance.mixPanel(mixPanel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
