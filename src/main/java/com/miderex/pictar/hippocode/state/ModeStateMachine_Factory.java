/*
 * Dagger factory that builds a ModeStateMachine from a LocalData provider and a Context provider.
 * Each get() call constructs a new instance, which repeats the asset loading and listener setup
 * that the constructor performs.
 */
package com.miderex.pictar.hippocode.state;

import android.content.Context;

import com.miderex.pictar.repository.LocalData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModeStateMachine_Factory implements Factory<ModeStateMachine> {
  private final Provider<LocalData> prefsProvider;

  private final Provider<Context> contextProvider;

  public ModeStateMachine_Factory(
      Provider<LocalData> prefsProvider, Provider<Context> contextProvider) {
    this.prefsProvider = prefsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ModeStateMachine get() {
    return new ModeStateMachine(prefsProvider.get(), contextProvider.get());
  }

  /**
   * Only stores the two providers; neither is resolved until get() is called.
   */
  public static ModeStateMachine_Factory create(
      Provider<LocalData> prefsProvider, Provider<Context> contextProvider) {
    return new ModeStateMachine_Factory(prefsProvider, contextProvider);
  }
}
