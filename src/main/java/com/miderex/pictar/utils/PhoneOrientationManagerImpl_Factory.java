/*
 * Dagger factory for PhoneOrientationManagerImpl: each get builds a new instance, and so a new
 * sensor stream, from the Context its provider yields then; create wraps the provider and
 * newPhoneOrientationManagerImpl calls the constructor directly.
 */
package com.miderex.pictar.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneOrientationManagerImpl_Factory implements Factory<PhoneOrientationManagerImpl> {
  private final Provider<Context> contextProvider;

  public PhoneOrientationManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PhoneOrientationManagerImpl get() {
    return new PhoneOrientationManagerImpl(contextProvider.get());
  }

  public static PhoneOrientationManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new PhoneOrientationManagerImpl_Factory(contextProvider);
  }

  public static PhoneOrientationManagerImpl newPhoneOrientationManagerImpl(Context context) {
    return new PhoneOrientationManagerImpl(context);
  }
}
