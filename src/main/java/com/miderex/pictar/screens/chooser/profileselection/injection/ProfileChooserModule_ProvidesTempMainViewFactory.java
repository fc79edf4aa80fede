/*
 * Supplies the view binding. get() returns the view the module was built with, read through
 * providesTempMainView, after a null check. The static proxy makes the same checked call on a
 * module instance without creating a factory.
 */
package com.miderex.pictar.screens.chooser.profileselection.injection;

import com.miderex.pictar.screens.chooser.profileselection.ProfileChooserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileChooserModule_ProvidesTempMainViewFactory
    implements Factory<ProfileChooserContract.View> {
  private final ProfileChooserModule module;

  public ProfileChooserModule_ProvidesTempMainViewFactory(ProfileChooserModule module) {
    this.module = module;
  }

  @Override
  public ProfileChooserContract.View get() {
    // The module stores a single view, so every get() yields that same instance. A module built
    // with a null view makes this throw NullPointerException.
    return Preconditions.checkNotNull(
        module.providesTempMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProfileChooserModule_ProvidesTempMainViewFactory create(
      ProfileChooserModule module) {
    return new ProfileChooserModule_ProvidesTempMainViewFactory(module);
  }

  public static ProfileChooserContract.View proxyProvidesTempMainView(ProfileChooserModule instance) {
    return Preconditions.checkNotNull(
        instance.providesTempMainView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
