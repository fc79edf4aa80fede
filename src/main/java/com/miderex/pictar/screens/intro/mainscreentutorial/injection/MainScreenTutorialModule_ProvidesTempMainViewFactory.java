/*
 * Dagger factory for the View binding. Both get() and the static proxy read the view held by
 * MainScreenTutorialModule and throw a NullPointerException with a fixed message if that view is
 * null.
 */
package com.miderex.pictar.screens.intro.mainscreentutorial.injection;

import com.miderex.pictar.screens.intro.mainscreentutorial.MainScreenTutorialContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainScreenTutorialModule_ProvidesTempMainViewFactory implements Factory<MainScreenTutorialContract.View> {
  private final MainScreenTutorialModule module;

  public MainScreenTutorialModule_ProvidesTempMainViewFactory(MainScreenTutorialModule module) {
    this.module = module;
  }

  @Override
  public MainScreenTutorialContract.View get() {
    // A module built with a null view does not fail at construction; it fails here, when something
    // is injected.
    return Preconditions.checkNotNull(module.providesTempMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainScreenTutorialModule_ProvidesTempMainViewFactory create(
      MainScreenTutorialModule module) {
    return new MainScreenTutorialModule_ProvidesTempMainViewFactory(module);
  }

  public static MainScreenTutorialContract.View proxyProvidesTempMainView(
      MainScreenTutorialModule instance) {
    return Preconditions.checkNotNull(instance.providesTempMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
