/*
 * Supplies the contract's Presenter by asking the Provider for a TimerChooserPresenter and passing
 * it through the module's provide method, throwing if the result is null. get() does this on every
 * call, so whether instances are shared depends on the Provider it was given. The static proxy
 * method does the same with a presenter the caller already holds.
 */
package com.miderex.pictar.screens.chooser.timer.injection;

import com.miderex.pictar.screens.chooser.timer.TimerChooserContract;
import com.miderex.pictar.screens.chooser.timer.TimerChooserPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimerChooserModule_ProvideTempMainPresenterFactory implements Factory<TimerChooserContract.Presenter> {
  private final TimerChooserModule module;

  private final Provider<TimerChooserPresenter> presenterProvider;

  public TimerChooserModule_ProvideTempMainPresenterFactory(
      TimerChooserModule module, Provider<TimerChooserPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TimerChooserContract.Presenter get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null,
    // because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideTempMainPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TimerChooserModule_ProvideTempMainPresenterFactory create(
      TimerChooserModule module, Provider<TimerChooserPresenter> presenterProvider) {
    return new TimerChooserModule_ProvideTempMainPresenterFactory(module, presenterProvider);
  }

  public static TimerChooserContract.Presenter proxyProvideTempMainPresenter(
      TimerChooserModule instance, TimerChooserPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.provideTempMainPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
