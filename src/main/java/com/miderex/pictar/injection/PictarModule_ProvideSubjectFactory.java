/*
 * Supplies the Boolean PublishSubject by calling PictarModule.provideSubject, which creates a new
 * subject on each call; sharing one subject therefore depends on the component caching this
 * factory's result.
 */
package com.miderex.pictar.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

public final class PictarModule_ProvideSubjectFactory implements Factory<PublishSubject<Boolean>> {
  private final PictarModule module;

  public PictarModule_ProvideSubjectFactory(PictarModule module) {
    this.module = module;
  }

  @Override
  public PublishSubject<Boolean> get() {
    // Throws a NullPointerException with this message if the module ever returns null.
    return Preconditions.checkNotNull(
        module.provideSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PictarModule_ProvideSubjectFactory create(PictarModule module) {
    return new PictarModule_ProvideSubjectFactory(module);
  }

  public static PublishSubject<Boolean> proxyProvideSubject(PictarModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
