/*
 * Dagger factory that returns the view held by SelfieTutorialModule, rejecting null because the
 * provides method is not marked nullable. Each get reads the module again, so every call gives the
 * instance the module was built with. The static proxy does the same for a module passed in
 * directly.
 */
package com.miderex.pictar.screens.intro.selfie.injection;

import com.miderex.pictar.screens.intro.selfie.SelfieTutorialContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelfieTutorialModule_ProvidesTempMainViewFactory implements Factory<SelfieTutorialContract.View> {
  private final SelfieTutorialModule module;

  public SelfieTutorialModule_ProvidesTempMainViewFactory(SelfieTutorialModule module) {
    this.module = module;
  }

  @Override
  public SelfieTutorialContract.View get() {
    return Preconditions.checkNotNull(module.providesTempMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SelfieTutorialModule_ProvidesTempMainViewFactory create(
      SelfieTutorialModule module) {
    return new SelfieTutorialModule_ProvidesTempMainViewFactory(module);
  }

  public static SelfieTutorialContract.View proxyProvidesTempMainView(SelfieTutorialModule instance) {
    return Preconditions.checkNotNull(instance.providesTempMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
