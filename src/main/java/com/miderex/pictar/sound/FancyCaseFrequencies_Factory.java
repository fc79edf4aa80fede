/*
 * Dagger factory for FancyCaseFrequencies: create returns one shared factory, whose get builds a
 * new FancyCaseFrequencies on every call.
 */
package com.miderex.pictar.sound;

import dagger.internal.Factory;

public final class FancyCaseFrequencies_Factory implements Factory<FancyCaseFrequencies> {
  private static final FancyCaseFrequencies_Factory INSTANCE = new FancyCaseFrequencies_Factory();

  @Override
  public FancyCaseFrequencies get() {
    return new FancyCaseFrequencies();
  }

  public static FancyCaseFrequencies_Factory create() { 
    return INSTANCE;
  }
}
