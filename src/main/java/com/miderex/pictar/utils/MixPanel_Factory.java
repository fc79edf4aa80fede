/*
 * Dagger factory for MixPanel: get builds a new instance from whatever Context the provider yields
 * at that call, create wraps the provider, and newMixPanel calls the constructor directly.
 */
package com.miderex.pictar.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MixPanel_Factory implements Factory<MixPanel> {
  private final Provider<Context> contextProvider;

  public MixPanel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MixPanel get() {
    return new MixPanel(contextProvider.get());
  }

  public static MixPanel_Factory create(Provider<Context> contextProvider) {
    return new MixPanel_Factory(contextProvider);
  }

  public static MixPanel newMixPanel(Context context) {
    return new MixPanel(context);
  }
}
