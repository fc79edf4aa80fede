/*
 * Fills a TestFragment's injected fields from two providers: the EventBus field it inherits from
 * BasicFragment and its own CameraActionsManager field. injectMembers reuses
 * BasicFragment_MembersInjector's static setter for the inherited field, then sets the fragment's
 * own field.
 */
package com.miderex.pictar.screens;

import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.screens.basic.BasicFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class TestFragment_MembersInjector implements MembersInjector<TestFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<CameraActionsManager> actionsManagerProvider;

  public TestFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<CameraActionsManager> actionsManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.actionsManagerProvider = actionsManagerProvider;
  }

  public static MembersInjector<TestFragment> create(Provider<EventBus> eventBusProvider,
      Provider<CameraActionsManager> actionsManagerProvider) {
    return new TestFragment_MembersInjector(eventBusProvider, actionsManagerProvider);
  }

  @Override
  public void injectMembers(TestFragment instance) {
    // Each provider's get() runs once per injectMembers call, so whether fragments share an
    // instance depends on the provider's scope.
    BasicFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    injectActionsManager(instance, actionsManagerProvider.get());
  }

  // Writes the package-private field directly, which ties this class to TestFragment's package.
  public static void injectActionsManager(TestFragment instance,
      CameraActionsManager actionsManager) {
    instance.actionsManager = actionsManager;
  }
}
