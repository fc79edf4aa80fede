/*
 * Dagger factory for SoundRecorder: get builds a new recorder each call, taking its
 * SignalCommandManager from the provider at that moment; create wraps a provider, and
 * newSoundRecorder calls the package-private constructor directly from outside the class.
 */
package com.miderex.pictar.sound;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundRecorder_Factory implements Factory<SoundRecorder> {
  private final Provider<SignalCommandManager> signalCommandManagerProvider;

  public SoundRecorder_Factory(Provider<SignalCommandManager> signalCommandManagerProvider) {
    this.signalCommandManagerProvider = signalCommandManagerProvider;
  }

  @Override
  public SoundRecorder get() {
    return new SoundRecorder(signalCommandManagerProvider.get());
  }

  public static SoundRecorder_Factory create(
      Provider<SignalCommandManager> signalCommandManagerProvider) {
    return new SoundRecorder_Factory(signalCommandManagerProvider);
  }

  /** Proxies {@link SoundRecorder#SoundRecorder(SignalCommandManager)} */
  public static SoundRecorder newSoundRecorder(SignalCommandManager signalCommandManager) {
    return new SoundRecorder(signalCommandManager);
  }
}
