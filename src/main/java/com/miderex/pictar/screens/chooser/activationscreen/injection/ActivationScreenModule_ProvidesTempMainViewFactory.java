/*
 * Dagger factory that returns the view stored in ActivationScreenModule. It null-checks the value,
 * so a module built with a null view fails on first use.
 */
package com.miderex.pictar.screens.chooser.activationscreen.injection;

import com.miderex.pictar.screens.chooser.activationscreen.ActivationScreenContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivationScreenModule_ProvidesTempMainViewFactory implements Factory<ActivationScreenContract.View> {
  private final ActivationScreenModule module;

  public ActivationScreenModule_ProvidesTempMainViewFactory(ActivationScreenModule module) {
    this.module = module;
  }

  @Override
  public ActivationScreenContract.View get() {
    // Checks the module's return value; if the module was built with a null view, this throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.providesTempMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivationScreenModule_ProvidesTempMainViewFactory create(ActivationScreenModule module) {
    return new ActivationScreenModule_ProvidesTempMainViewFactory(module);
  }

  /**
   * Static form of get() for callers that already hold the module instance.
   */
  public static ActivationScreenContract.View proxyProvidesTempMainView(ActivationScreenModule instance) {
    return Preconditions.checkNotNull(
        instance.providesTempMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
