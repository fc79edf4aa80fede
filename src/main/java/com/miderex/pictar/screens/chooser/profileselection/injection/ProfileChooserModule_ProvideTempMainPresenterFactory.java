/*
 * Supplies the presenter binding of ProfileChooserModule. Each get() takes a
 * ProfileChooserPresenter from its provider, passes it through the module's provide method and
 * rejects a null result. create() builds the factory from the module and the provider. The static
 * proxy makes the same checked call for a caller that already holds a presenter instance.
 */
package com.miderex.pictar.screens.chooser.profileselection.injection;

import com.miderex.pictar.screens.chooser.profileselection.ProfileChooserContract;
import com.miderex.pictar.screens.chooser.profileselection.ProfileChooserPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileChooserModule_ProvideTempMainPresenterFactory
    implements Factory<ProfileChooserContract.Presenter> {
  private final ProfileChooserModule module;

  private final Provider<ProfileChooserPresenter> presenterProvider;

  public ProfileChooserModule_ProvideTempMainPresenterFactory(
      ProfileChooserModule module, Provider<ProfileChooserPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ProfileChooserContract.Presenter get() {
    // presenterProvider.get() runs on every call, so whether callers share one presenter depends
    // on that provider, not on this factory.
    return Preconditions.checkNotNull(
        module.provideTempMainPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProfileChooserModule_ProvideTempMainPresenterFactory create(
      ProfileChooserModule module, Provider<ProfileChooserPresenter> presenterProvider) {
    return new ProfileChooserModule_ProvideTempMainPresenterFactory(module, presenterProvider);
  }

  public static ProfileChooserContract.Presenter proxyProvideTempMainPresenter(
      ProfileChooserModule instance, ProfileChooserPresenter presenter) {
    // Uses the same null check as get(), so both paths fail with the same message if the module
    // returns null.
    return Preconditions.checkNotNull(
        instance.provideTempMainPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
