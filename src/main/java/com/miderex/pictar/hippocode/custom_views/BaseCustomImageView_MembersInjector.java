/*
 * Dagger members injector that fills BaseCustomImageView's package-visible cameraActionsManager
 * field. create wraps a Provider of CameraActionsManager. injectMembers requests one value from it
 * per call and passes it to injectCameraActionsManager, which just assigns the field and can be
 * used without an injector instance.
 */
package com.miderex.pictar.hippoCode.custom_views;

import com.miderex.pictar.actions.buttons.CameraActionsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCustomImageView_MembersInjector implements MembersInjector<BaseCustomImageView> {
  private final Provider<CameraActionsManager> cameraActionsManagerProvider;

  public BaseCustomImageView_MembersInjector(Provider<CameraActionsManager> cameraActionsManagerProvider) {
    this.cameraActionsManagerProvider = cameraActionsManagerProvider;
  }

  public static MembersInjector<BaseCustomImageView> create(Provider<CameraActionsManager> cameraActionsManagerProvider) {
    return new BaseCustomImageView_MembersInjector(cameraActionsManagerProvider);
  }

  @Override
  public void injectMembers(BaseCustomImageView instance) {
    injectCameraActionsManager(instance, cameraActionsManagerProvider.get());
  }

  public static void injectCameraActionsManager(BaseCustomImageView instance, CameraActionsManager cameraActionsManager) {
    instance.cameraActionsManager = cameraActionsManager;
  }
}
