/*
 * Dagger factory for the lens chooser presenter binding. Each get() takes a LensChooserPresenter
 * from the held provider and passes it through the module's provide method. It fails fast if the
 * result is null.
 */
package com.miderex.pictar.screens.chooser.lens.injection;

import com.miderex.pictar.screens.chooser.lens.LensChooserContract;
import com.miderex.pictar.screens.chooser.lens.LensChooserPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LensChooserModule_ProvideTempMainPresenterFactory
    implements Factory<LensChooserContract.Presenter> {
  /**
   * Module whose provideTempMainPresenter runs on every get().
   */
  private final LensChooserModule module;

  private final Provider<LensChooserPresenter> presenterProvider;

  public LensChooserModule_ProvideTempMainPresenterFactory(
      LensChooserModule module, Provider<LensChooserPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LensChooserContract.Presenter get() {
    // The provider is asked first, so its own rules decide whether the presenter is new or shared.
    // A null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideTempMainPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LensChooserModule_ProvideTempMainPresenterFactory create(
      LensChooserModule module, Provider<LensChooserPresenter> presenterProvider) {
    return new LensChooserModule_ProvideTempMainPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link LensChooserModule#provideTempMainPresenter(LensChooserPresenter)}. */
  public static LensChooserContract.Presenter proxyProvideTempMainPresenter(
      LensChooserModule instance, LensChooserPresenter presenter) {
    // Same null check as get(), for callers that already hold both the module and a presenter and
    // need no provider.
    return Preconditions.checkNotNull(
        instance.provideTempMainPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
