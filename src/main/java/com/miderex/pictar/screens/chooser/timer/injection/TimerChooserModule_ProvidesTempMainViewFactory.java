/*
 * Supplies the contract's View by reading it from a TimerChooserModule and throwing if the module
 * returns null. The instance form keeps the module in a field, while the static proxy takes the
 * module on each call.
 */
package com.miderex.pictar.screens.chooser.timer.injection;

import com.miderex.pictar.screens.chooser.timer.TimerChooserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimerChooserModule_ProvidesTempMainViewFactory implements Factory<TimerChooserContract.View> {
  private final TimerChooserModule module;

  public TimerChooserModule_ProvidesTempMainViewFactory(TimerChooserModule module) {
    this.module = module;
  }

  @Override
  public TimerChooserContract.View get() {
    // Each call returns the same view object the module was constructed with.
    return Preconditions.checkNotNull(
        module.providesTempMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TimerChooserModule_ProvidesTempMainViewFactory create(TimerChooserModule module) {
    return new TimerChooserModule_ProvidesTempMainViewFactory(module);
  }

  public static TimerChooserContract.View proxyProvidesTempMainView(TimerChooserModule instance) {
    return Preconditions.checkNotNull(
        instance.providesTempMainView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
