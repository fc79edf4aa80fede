/*
 * Dagger factory for RegularCaseFrequencies: create returns one shared factory, whose get builds a
 * new RegularCaseFrequencies on every call.
 */
package com.miderex.pictar.sound;

import dagger.internal.Factory;

public final class RegularCaseFrequencies_Factory implements Factory<RegularCaseFrequencies> {
  private static final RegularCaseFrequencies_Factory INSTANCE = new RegularCaseFrequencies_Factory();

  @Override
  public RegularCaseFrequencies get() {
    return new RegularCaseFrequencies();
  }

  public static RegularCaseFrequencies_Factory create() { 
    return INSTANCE;
  }
}
