/*
 * Supplies the ButtonAllocationContract.View by calling providesView on the module it holds. get()
 * and proxyProvidesView both throw NullPointerException if the module returns null, and each call
 * asks the module anew.
 */
package com.miderex.pictar.screens.buttonallocation.injection;

import com.miderex.pictar.screens.buttonallocation.ButtonAllocationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ButtonAllocationModule_ProvidesViewFactory implements Factory<ButtonAllocationContract.View> {
  private final ButtonAllocationModule module;

  public ButtonAllocationModule_ProvidesViewFactory(ButtonAllocationModule module) {
    this.module = module;
  }

  @Override
  public ButtonAllocationContract.View get() {
    // Whether repeated calls return the same view object is decided by the module's providesView,
    // not by this factory.
    return Preconditions.checkNotNull(module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ButtonAllocationModule_ProvidesViewFactory create(ButtonAllocationModule module) {
    return new ButtonAllocationModule_ProvidesViewFactory(module);
  }

  // Performs the same null check for a caller that holds a module instance and needs no factory.
  public static ButtonAllocationContract.View proxyProvidesView(ButtonAllocationModule instance) {
    return Preconditions.checkNotNull(instance.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
