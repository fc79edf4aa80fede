/*
 * Factory that supplies the tutorial's UserActionsListener by getting a TutorialPresenter from its
 * provider and passing it through TutorialModule.provideTempMainPresenter. Both get() and the
 * static proxy reject a null result with a NullPointerException carrying the shown message.
 * create() is the usual way a component obtains one.
 */
package com.miderex.pictar.screens.tutorial.injection;

import com.miderex.pictar.screens.tutorial.TutorialContract;
import com.miderex.pictar.screens.tutorial.TutorialPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TutorialModule_ProvideTempMainPresenterFactory
    implements Factory<TutorialContract.UserActionsListener> {
  private final TutorialModule module;

  private final Provider<TutorialPresenter> presenterProvider;

  public TutorialModule_ProvideTempMainPresenterFactory(
      TutorialModule module, Provider<TutorialPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TutorialContract.UserActionsListener get() {
    // presenterProvider.get() is called again on every get(), so whether callers share one
    // presenter depends on how that provider is scoped.
    return Preconditions.checkNotNull(
        module.provideTempMainPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TutorialModule_ProvideTempMainPresenterFactory create(
      TutorialModule module, Provider<TutorialPresenter> presenterProvider) {
    return new TutorialModule_ProvideTempMainPresenterFactory(module, presenterProvider);
  }

  public static TutorialContract.UserActionsListener proxyProvideTempMainPresenter(
      TutorialModule instance, TutorialPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.provideTempMainPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
