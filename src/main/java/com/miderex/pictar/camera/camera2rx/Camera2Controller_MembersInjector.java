/*
 * Fills the six dependencies of a Camera2Controller by assigning its fields directly: context,
 * preferences, orientation manager, sound recorder, analytics wrapper and video effects. The
 * constructor and create only store the providers, and nothing is fetched until injectMembers
 * runs. injectMembers calls each provider once per injection, in a fixed order, and hands each
 * value to the matching static inject method. The static methods can also be called on their own
 * to set a single field from an existing object.
 */
package com.miderex.pictar.camera.camera2rx;

import android.content.Context;

import com.miderex.pictar.camera.VideoModeEffects;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.sound.ISoundRecorder;
import com.miderex.pictar.utils.MixPanel;
import com.miderex.pictar.utils.PhoneOrientationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Camera2Controller_MembersInjector implements MembersInjector<Camera2Controller> {
  private final Provider<Context> contextProvider;

  private final Provider<LocalData> prefsProvider;

  private final Provider<PhoneOrientationManager> phoneOrientationManagerProvider;

  private final Provider<ISoundRecorder> soundRecorderProvider;

  private final Provider<MixPanel> mixpanelAPIProvider;

  private final Provider<VideoModeEffects> videoModeEffectsProvider;

  public Camera2Controller_MembersInjector(Provider<Context> contextProvider,
      Provider<LocalData> prefsProvider,
      Provider<PhoneOrientationManager> phoneOrientationManagerProvider,
      Provider<ISoundRecorder> soundRecorderProvider,
      Provider<MixPanel> mixpanelAPIProvider,
      Provider<VideoModeEffects> videoModeEffectsProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.phoneOrientationManagerProvider = phoneOrientationManagerProvider;
    this.soundRecorderProvider = soundRecorderProvider;
    this.mixpanelAPIProvider = mixpanelAPIProvider;
    this.videoModeEffectsProvider = videoModeEffectsProvider;
  }

  public static MembersInjector<Camera2Controller> create(Provider<Context> contextProvider,
      Provider<LocalData> prefsProvider,
      Provider<PhoneOrientationManager> phoneOrientationManagerProvider,
      Provider<ISoundRecorder> soundRecorderProvider,
      Provider<MixPanel> mixpanelAPIProvider,
      Provider<VideoModeEffects> videoModeEffectsProvider) {
    return new Camera2Controller_MembersInjector(contextProvider, prefsProvider, phoneOrientationManagerProvider, soundRecorderProvider, mixpanelAPIProvider, videoModeEffectsProvider);
  }

  @Override
  public void injectMembers(Camera2Controller instance) {
    // Providers are read here rather than at construction, so each injected controller gets
    // whatever each provider yields at that moment.
    injectContext(instance, contextProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectPhoneOrientationManager(instance, phoneOrientationManagerProvider.get());
    injectSoundRecorder(instance, soundRecorderProvider.get());
    injectMixpanelAPI(instance, mixpanelAPIProvider.get());
    injectVideoModeEffects(instance, videoModeEffectsProvider.get());
  }

  /**
   * These assignments need the controller's fields to be visible from this package, since no
   * setter is used.
   */
  public static void injectContext(Camera2Controller instance, Context context) {
    instance.context = context;
  }

  public static void injectPrefs(Camera2Controller instance, LocalData prefs) {
    instance.prefs = prefs;
  }

  public static void injectPhoneOrientationManager(Camera2Controller instance, PhoneOrientationManager phoneOrientationManager) {
    instance.phoneOrientationManager = phoneOrientationManager;
  }

  public static void injectSoundRecorder(Camera2Controller instance, ISoundRecorder soundRecorder) {
    instance.soundRecorder = soundRecorder;
  }

  public static void injectMixpanelAPI(Camera2Controller instance, MixPanel mixpanelAPI) {
    instance.mixpanelAPI = mixpanelAPI;
  }

  /**
   * Whether each controller gets the same VideoModeEffects depends on the provider passed in, even
   * though that class is annotated as a singleton.
   */
  public static void injectVideoModeEffects(Camera2Controller instance, VideoModeEffects videoModeEffects) {
    instance.videoModeEffects = videoModeEffects;
  }
}
