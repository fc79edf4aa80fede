/*
 * Factory that returns the View held by a TutorialModule and fails with a NullPointerException if
 * the module was built with a null view. get() reads the module stored at construction, while the
 * static proxy takes the module as an argument.
 */
package com.miderex.pictar.screens.tutorial.injection;

import com.miderex.pictar.screens.tutorial.TutorialContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TutorialModule_ProvidesTempMainViewFactory
    implements Factory<TutorialContract.View> {
  private final TutorialModule module;

  public TutorialModule_ProvidesTempMainViewFactory(TutorialModule module) {
    this.module = module;
  }

  @Override
  public TutorialContract.View get() {
    // Every call returns the same view instance that the module holds.
    return Preconditions.checkNotNull(
        module.providesTempMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TutorialModule_ProvidesTempMainViewFactory create(TutorialModule module) {
    return new TutorialModule_ProvidesTempMainViewFactory(module);
  }

  public static TutorialContract.View proxyProvidesTempMainView(TutorialModule instance) {
    return Preconditions.checkNotNull(
        instance.providesTempMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
