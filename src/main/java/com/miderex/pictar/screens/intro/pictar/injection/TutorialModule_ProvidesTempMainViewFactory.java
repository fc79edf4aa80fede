/*
 * Dagger factory that supplies the tutorial view stored in a TutorialModule. Both get and the
 * static proxy call providesTempMainView and throw if it returns null, so a module built with a
 * null view fails at the first lookup.
 */
package com.miderex.pictar.screens.intro.pictar.injection;

import com.miderex.pictar.screens.intro.pictar.TutorialContract;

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
    return Preconditions.checkNotNull(
        module.providesTempMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TutorialModule_ProvidesTempMainViewFactory create(TutorialModule module) {
    return new TutorialModule_ProvidesTempMainViewFactory(module);
  }

  /**
   * Static form for callers that already hold the module and need no Factory instance.
   */
  public static TutorialContract.View proxyProvidesTempMainView(TutorialModule instance) {
    return Preconditions.checkNotNull(
        instance.providesTempMainView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
