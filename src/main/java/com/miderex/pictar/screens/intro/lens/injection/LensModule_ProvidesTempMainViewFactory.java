/*
 * Hands out the LensContract.View stored in a LensModule, wrapping the module call in a null
 * check.
 */
package com.miderex.pictar.screens.intro.lens.injection;

import com.miderex.pictar.screens.intro.lens.LensContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LensModule_ProvidesTempMainViewFactory implements Factory<LensContract.View> {
  private final LensModule module;

  public LensModule_ProvidesTempMainViewFactory(LensModule module) {
    this.module = module;
  }

  /**
   * Returns the module's stored view each time; a module built with a null view makes this throw
   * NullPointerException instead of returning null.
   */
  @Override
  public LensContract.View get() {
    return Preconditions.checkNotNull(
        module.providesTempMainView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LensModule_ProvidesTempMainViewFactory create(LensModule module) {
    return new LensModule_ProvidesTempMainViewFactory(module);
  }

  public static LensContract.View proxyProvidesTempMainView(LensModule instance) {
    return Preconditions.checkNotNull(
        instance.providesTempMainView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
