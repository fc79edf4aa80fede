/*
 * Exposes ISoundRecorder by getting a SoundRecorder from its provider and returning it through
 * PictarModule.providesSoundRecorder, which passes the same object back typed as the interface. A
 * null result throws a NullPointerException.
 */
package com.miderex.pictar.injection;

import com.miderex.pictar.sound.ISoundRecorder;
import com.miderex.pictar.sound.SoundRecorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PictarModule_ProvidesSoundRecorderFactory
        implements Factory<ISoundRecorder> {
    private final PictarModule module;

    /**
     * Queried for a SoundRecorder on each get(); whether repeated calls share one recorder depends
     * on the provider supplied to create().
     */
    private final Provider<SoundRecorder> soundRecorderProvider;

    public PictarModule_ProvidesSoundRecorderFactory(
            PictarModule module, Provider<SoundRecorder> soundRecorderProvider) {
        this.module = module;
        this.soundRecorderProvider = soundRecorderProvider;
    }

    @Override
    public ISoundRecorder get() {
        // The provider call comes first, so any failure while building the SoundRecorder is raised
        // here.
        return Preconditions.checkNotNull(
                module.providesSoundRecorder(soundRecorderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PictarModule_ProvidesSoundRecorderFactory create(
            PictarModule module, Provider<SoundRecorder> soundRecorderProvider) {
        return new PictarModule_ProvidesSoundRecorderFactory(module, soundRecorderProvider);
    }

    /**
     * Static variant that takes the recorder directly and applies the same null check.
     */
    public static ISoundRecorder proxyProvidesSoundRecorder(
            PictarModule instance, SoundRecorder soundRecorder) {
        return Preconditions.checkNotNull(
                instance.providesSoundRecorder(soundRecorder),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
