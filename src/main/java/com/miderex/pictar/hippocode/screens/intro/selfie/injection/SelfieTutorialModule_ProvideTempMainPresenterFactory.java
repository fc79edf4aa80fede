/*
 * Factory for the module's UserActionsListener binding. get obtains a presenter from
 * presenterProvider, passes it through SelfieTutorialModule.provideTempMainPresenter and rejects a
 * null result. The module instance supplied at creation is reused for every call, while whether
 * each presenter is new depends on the provider.
 */
package com.miderex.pictar.hippoCode.screens.intro.selfie.injection;

import com.miderex.pictar.hippoCode.screens.intro.selfie.SelfieTutorialContract;
import com.miderex.pictar.hippoCode.screens.intro.selfie.SelfieTutorialPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelfieTutorialModule_ProvideTempMainPresenterFactory implements Factory<SelfieTutorialContract.UserActionsListener> {
  private final SelfieTutorialModule module;

  private final Provider<SelfieTutorialPresenter> presenterProvider;

  public SelfieTutorialModule_ProvideTempMainPresenterFactory(SelfieTutorialModule module, Provider<SelfieTutorialPresenter> presenterProvider) {  
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SelfieTutorialContract.UserActionsListener get() {  
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(
        module.provideTempMainPresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SelfieTutorialModule_ProvideTempMainPresenterFactory create(SelfieTutorialModule module, Provider<SelfieTutorialPresenter> presenterProvider) {  
    return new SelfieTutorialModule_ProvideTempMainPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link SelfieTutorialModule#provideTempMainPresenter} . */
  public static SelfieTutorialContract.UserActionsListener proxyProvideTempMainPresenter(SelfieTutorialModule instance, SelfieTutorialPresenter presenter) {  
    // Same check for callers that already hold both the module and the presenter.
    return Preconditions.checkNotNull(
        instance.provideTempMainPresenter(presenter), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
