/*
 * Dagger members injector that sets GalleryFragment's presenter and event bus from providers.
 * injectMembers first sets the event bus declared for BasicFragment, then the presenter, then
 * GalleryFragment's own eventBus field. It asks the bus provider twice, once for each field.
 */
package com.miderex.pictar.screens.gallery;

import com.miderex.pictar.screens.basic.BasicFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GalleryFragment_MembersInjector implements MembersInjector<GalleryFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<GalleryContract.UserActionsListener> presenterProvider;

  public GalleryFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<GalleryContract.UserActionsListener> presenterProvider) {
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GalleryFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<GalleryContract.UserActionsListener> presenterProvider) {
    return new GalleryFragment_MembersInjector(eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GalleryFragment instance) {
    // The base class's eventBus is set by its own injector, separately from GalleryFragment's
    // field of the same name. Whether both fields receive the same bus depends on the provider's
    // scope.
    BasicFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectPresenter(
      GalleryFragment instance, GalleryContract.UserActionsListener presenter) {
    instance.presenter = presenter;
  }

  /**
   * Static setter that writes the fragment's package-visible eventBus field directly; the static
   * injectPresenter above does the same for the presenter.
   */
  public static void injectEventBus(GalleryFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
