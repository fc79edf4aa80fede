/*
 * Builds VideoModeEffects instances. get asks the context provider for a Context and constructs a
 * new object on each call, which also reloads the FFmpeg binary. newVideoModeEffects does the same
 * from a Context passed in directly.
 */
package com.miderex.pictar.camera;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoModeEffects_Factory implements Factory<VideoModeEffects> {
  private final Provider<Context> contextProvider;

  public VideoModeEffects_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoModeEffects get() {
    return new VideoModeEffects(contextProvider.get());
  }

  public static VideoModeEffects_Factory create(Provider<Context> contextProvider) {
    return new VideoModeEffects_Factory(contextProvider);
  }

  public static VideoModeEffects newVideoModeEffects(Context context) {
    return new VideoModeEffects(context);
  }
}
