/*
 * Sets the prefs field of a VideoFlashModePicker from the held LocalData provider. injectMembers
 * fetches one value per call and hands it to the static injectPrefs, which overwrites whatever
 * prefs held before.
 */
package com.miderex.pictar.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoFlashModePicker_MembersInjector implements MembersInjector<VideoFlashModePicker> {
  private final Provider<LocalData> prefsProvider;

  public VideoFlashModePicker_MembersInjector(Provider<LocalData> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<VideoFlashModePicker> create(Provider<LocalData> prefsProvider) {
    return new VideoFlashModePicker_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(VideoFlashModePicker instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(VideoFlashModePicker instance, LocalData prefs) {
    instance.prefs = prefs;
  }
}
