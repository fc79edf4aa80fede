/*
 * Supplies the screen's UserActionsListener by passing a ButtonAllocationPresenter through
 * ButtonAllocationModule.providesButtonAllocationPresenter. get() takes the presenter from its
 * provider, while proxyProvidesButtonAllocationPresenter takes one the caller already holds. Both
 * reject a null result from the module method, so neither path ever hands on a null listener.
 */
package com.miderex.pictar.screens.buttonallocation.injection;

import com.miderex.pictar.screens.buttonallocation.ButtonAllocationContract;
import com.miderex.pictar.screens.buttonallocation.ButtonAllocationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ButtonAllocationModule_ProvidesButtonAllocationPresenterFactory implements Factory<ButtonAllocationContract.UserActionsListener> {
  // The same module object serves every get() call on this factory.
  private final ButtonAllocationModule module;

  private final Provider<ButtonAllocationPresenter> presenterProvider;

  public ButtonAllocationModule_ProvidesButtonAllocationPresenterFactory(
      ButtonAllocationModule module, Provider<ButtonAllocationPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ButtonAllocationContract.UserActionsListener get() {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null; a new presenter is requested on each call.
    return Preconditions.checkNotNull(module.providesButtonAllocationPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ButtonAllocationModule_ProvidesButtonAllocationPresenterFactory create(
      ButtonAllocationModule module, Provider<ButtonAllocationPresenter> presenterProvider) {
    return new ButtonAllocationModule_ProvidesButtonAllocationPresenterFactory(module, presenterProvider);
  }

  // Same null check as get(), for callers that hold a module and presenter directly and need no
  // provider.
  public static ButtonAllocationContract.UserActionsListener proxyProvidesButtonAllocationPresenter(
      ButtonAllocationModule instance, ButtonAllocationPresenter presenter) {
    return Preconditions.checkNotNull(instance.providesButtonAllocationPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
