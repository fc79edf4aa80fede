/*
 * Dagger factory that returns the view stored in FlashSliderModule and throws if it is null.
 * create() builds a reusable factory, and the static proxy performs a single lookup on a given
 * module.
 */
package com.miderex.pictar.screens.flashslide.injection;

import com.miderex.pictar.screens.flashslide.FlashSliderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlashSliderModule_ProvidesTempMainViewFactory
    implements Factory<FlashSliderContract.View> {
  private final FlashSliderModule module;

  public FlashSliderModule_ProvidesTempMainViewFactory(FlashSliderModule module) {
    this.module = module;
  }

  @Override
  public FlashSliderContract.View get() {
    // A module built with a null view fails here, at injection time, rather than later when the
    // presenter uses the view.
    return Preconditions.checkNotNull(
        module.providesTempMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FlashSliderModule_ProvidesTempMainViewFactory create(FlashSliderModule module) {
    return new FlashSliderModule_ProvidesTempMainViewFactory(module);
  }

  public static FlashSliderContract.View proxyProvidesTempMainView(FlashSliderModule instance) {
    return Preconditions.checkNotNull(
        instance.providesTempMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
