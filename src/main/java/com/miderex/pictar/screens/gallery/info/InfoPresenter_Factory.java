/*
 * Builds InfoPresenter instances for the dependency graph. Each get() pulls a view, an orientation
 * manager and a context from the three providers and passes them to the presenter's constructor,
 * so every call makes a new presenter. create is a static shorthand for the constructor.
 */
package com.miderex.pictar.screens.gallery.info;

import android.content.Context;

import com.miderex.pictar.utils.PhoneOrientationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoPresenter_Factory implements Factory<InfoPresenter> {
  private final Provider<InfoContract.View> viewProvider;

  private final Provider<PhoneOrientationManager> orientationManagerProvider;

  private final Provider<Context> contextProvider;

  public InfoPresenter_Factory(
      Provider<InfoContract.View> viewProvider,
      Provider<PhoneOrientationManager> orientationManagerProvider,
      Provider<Context> contextProvider) {
    this.viewProvider = viewProvider;
    this.orientationManagerProvider = orientationManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public InfoPresenter get() {
    // The provider order matches the presenter constructor's parameter order.
    return new InfoPresenter(
        viewProvider.get(), orientationManagerProvider.get(), contextProvider.get());
  }

  public static InfoPresenter_Factory create(
      Provider<InfoContract.View> viewProvider,
      Provider<PhoneOrientationManager> orientationManagerProvider,
      Provider<Context> contextProvider) {
    return new InfoPresenter_Factory(viewProvider, orientationManagerProvider, contextProvider);
  }
}
