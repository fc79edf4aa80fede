/*
 * Fills the two injected fields of a VideoProgressBarCustomView, its LocalData and its
 * CameraActionsManager. injectMembers takes one value from each provider and hands it to the
 * matching static setter, which writes the field directly. A component that already holds the
 * values can call the static setters on their own, without building this injector.
 */
package com.miderex.pictar.hippocode.views;

import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoProgressBarCustomView_MembersInjector implements MembersInjector<VideoProgressBarCustomView> {
  private final Provider<LocalData> prefsProvider;

  private final Provider<CameraActionsManager> cameraActionsManagerProvider;

  public VideoProgressBarCustomView_MembersInjector(Provider<LocalData> prefsProvider,
      Provider<CameraActionsManager> cameraActionsManagerProvider) {
    this.prefsProvider = prefsProvider;
    this.cameraActionsManagerProvider = cameraActionsManagerProvider;
  }

  public static MembersInjector<VideoProgressBarCustomView> create(Provider<LocalData> prefsProvider,
      Provider<CameraActionsManager> cameraActionsManagerProvider) {
    return new VideoProgressBarCustomView_MembersInjector(prefsProvider, cameraActionsManagerProvider);
  }

  @Override
  public void injectMembers(VideoProgressBarCustomView instance) {
    // Each get() is a separate provider request, made in this order; if the first provider throws,
    // neither field is set.
    injectPrefs(instance, prefsProvider.get());
    injectCameraActionsManager(instance, cameraActionsManagerProvider.get());
  }

  public static void injectPrefs(VideoProgressBarCustomView instance, LocalData prefs) {
    instance.prefs = prefs;
  }

  public static void injectCameraActionsManager(VideoProgressBarCustomView instance, CameraActionsManager cameraActionsManager) {
    instance.cameraActionsManager = cameraActionsManager;
  }
}
