/*
 * Dagger factory for the View binding: get() and the static proxy both return the view held by the
 * module, and both go through Preconditions.checkNotNull. A module built with a null view
 * therefore fails when the binding is provided, not later when the view is used.
 */
package com.miderex.pictar.screens.modesslide.injection;

import com.miderex.pictar.screens.modesslide.ModesSliderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModesSliderModule_ProvidesTempMainViewFactory
    implements Factory<ModesSliderContract.View> {

  private final ModesSliderModule module;

  public ModesSliderModule_ProvidesTempMainViewFactory(ModesSliderModule module) {
    this.module = module;
  }

  @Override
  public ModesSliderContract.View get() {
    return Preconditions.checkNotNull(
        module.providesTempMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ModesSliderModule_ProvidesTempMainViewFactory create(ModesSliderModule module) {
    return new ModesSliderModule_ProvidesTempMainViewFactory(module);
  }

  public static ModesSliderContract.View proxyProvidesTempMainView(ModesSliderModule instance) {
    return Preconditions.checkNotNull(
        instance.providesTempMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
