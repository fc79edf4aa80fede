/*
 * Fills a HardwareSelectionButtonCustomView's injectable fields from two providers. The
 * constructor and create only store the providers. Each injectMembers call then calls get() once
 * on each provider, sets the CameraActionsManager through the base class's injector, and then sets
 * the EventBus field.
 */
package com.miderex.pictar.hippoCode.custom_views;

import com.miderex.pictar.actions.buttons.CameraActionsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class HardwareSelectionButtonCustomView_MembersInjector implements MembersInjector<HardwareSelectionButtonCustomView> {
  private final Provider<CameraActionsManager> cameraActionsManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public HardwareSelectionButtonCustomView_MembersInjector(Provider<CameraActionsManager> cameraActionsManagerProvider, Provider<EventBus> eventBusProvider) {
    this.cameraActionsManagerProvider = cameraActionsManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<HardwareSelectionButtonCustomView> create(Provider<CameraActionsManager> cameraActionsManagerProvider, Provider<EventBus> eventBusProvider) {
    return new HardwareSelectionButtonCustomView_MembersInjector(cameraActionsManagerProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(HardwareSelectionButtonCustomView instance) {
    // The inherited field is set first, followed by the field this subclass declares.
    BaseCustomImageView_MembersInjector.injectCameraActionsManager(instance, cameraActionsManagerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(HardwareSelectionButtonCustomView instance,
      EventBus eventBus) {
    // This writes the field directly, so the field has to stay non-private and reachable from this
    // package.
    instance.eventBus = eventBus;
  }
}
