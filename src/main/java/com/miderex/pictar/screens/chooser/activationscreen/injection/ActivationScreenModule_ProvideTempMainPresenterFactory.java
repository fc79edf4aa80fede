/*
 * Dagger factory for the Presenter binding of ActivationScreenModule. get() takes an
 * ActivationScreenPresenter from its provider and passes it through the module's
 * provideTempMainPresenter. It then checks that the result is not null.
 */
package com.miderex.pictar.screens.chooser.activationscreen.injection;

import com.miderex.pictar.screens.chooser.activationscreen.ActivationScreenContract;
import com.miderex.pictar.screens.chooser.activationscreen.ActivationScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivationScreenModule_ProvideTempMainPresenterFactory
    implements Factory<ActivationScreenContract.Presenter> {
  private final ActivationScreenModule module;

  private final Provider<ActivationScreenPresenter> presenterProvider;

  public ActivationScreenModule_ProvideTempMainPresenterFactory(
      ActivationScreenModule module, Provider<ActivationScreenPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ActivationScreenContract.Presenter get() {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // instead of handing null to the fragment.
    return Preconditions.checkNotNull(
        module.provideTempMainPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module and provider only; no presenter is built until get() is called.
   */
  public static ActivationScreenModule_ProvideTempMainPresenterFactory create(
      ActivationScreenModule module, Provider<ActivationScreenPresenter> presenterProvider) {
    return new ActivationScreenModule_ProvideTempMainPresenterFactory(module, presenterProvider);
  }

  /**
   * Same null-checked call as get(), but with an already-built presenter and module instance
   * supplied by the caller instead of a provider.
   */
  public static ActivationScreenContract.Presenter proxyProvideTempMainPresenter(
      ActivationScreenModule instance, ActivationScreenPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.provideTempMainPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
