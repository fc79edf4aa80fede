/*
 * Fills the fragment's injected fields from two providers. The event bus field is set through the
 * base fragment's injector, then the presenter field is set directly. The constructor and create
 * only store the providers; injectMembers asks each provider for a value on every call.
 */
package com.miderex.pictar.screens.camerapreview;

import com.miderex.pictar.screens.basic.BasicFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CameraPreviewFragment_MembersInjector
    implements MembersInjector<CameraPreviewFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<CameraPreviewContract.UserActionsListener> presenterProvider;

  public CameraPreviewFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<CameraPreviewContract.UserActionsListener> presenterProvider) {
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CameraPreviewFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<CameraPreviewContract.UserActionsListener> presenterProvider) {
    return new CameraPreviewFragment_MembersInjector(eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CameraPreviewFragment instance) {
    // The base class field is filled first, then the fragment's own field.
    BasicFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      CameraPreviewFragment instance, CameraPreviewContract.UserActionsListener presenter) {
    // Direct assignment from this class requires the fragment's presenter field to stay
    // non-private.
    instance.presenter = presenter;
  }
}
