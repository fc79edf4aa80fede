/*
 * Injects a ViewFinderlItemTextView in two steps. The mode state machine it inherits from
 * BaseVerticalCustomTextView is set through that base class's injector, and then its own
 * CameraActionsManager field is set here. The static create and inject methods let a component
 * build the injector or assign a value without a provider.
 */
package com.miderex.pictar.hippocode.views;

import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewFinderlItemTextView_MembersInjector implements MembersInjector<ViewFinderlItemTextView> {
  private final Provider<ModeStateMachineManager> modeStateMachineProvider;

  private final Provider<CameraActionsManager> cameraActionsManagerProvider;

  public ViewFinderlItemTextView_MembersInjector(Provider<ModeStateMachineManager> modeStateMachineProvider,
      Provider<CameraActionsManager> cameraActionsManagerProvider) {
    this.modeStateMachineProvider = modeStateMachineProvider;
    this.cameraActionsManagerProvider = cameraActionsManagerProvider;
  }

  public static MembersInjector<ViewFinderlItemTextView> create(Provider<ModeStateMachineManager> modeStateMachineProvider,
      Provider<CameraActionsManager> cameraActionsManagerProvider) {
    return new ViewFinderlItemTextView_MembersInjector(modeStateMachineProvider, cameraActionsManagerProvider);
  }

  @Override
  public void injectMembers(ViewFinderlItemTextView instance) {
    // The inherited field is set first, by the base class's static setter, so the base's
    // assignment is reused rather than repeated here.
    BaseVerticalCustomTextView_MembersInjector.injectModeStateMachine(instance, modeStateMachineProvider.get());
    injectCameraActionsManager(instance, cameraActionsManagerProvider.get());
  }

  public static void injectCameraActionsManager(ViewFinderlItemTextView instance, CameraActionsManager cameraActionsManager) {
    instance.cameraActionsManager = cameraActionsManager;
  }
}
