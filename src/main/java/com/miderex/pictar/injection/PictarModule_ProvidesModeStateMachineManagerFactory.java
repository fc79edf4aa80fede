/*
 * Binds ModeStateMachineManager to the concrete ModeStateMachine. get() obtains a ModeStateMachine
 * from its provider and passes it to PictarModule.providesModeStateMachineManager, which returns
 * it unchanged as the interface type. A null result is rejected.
 */
package com.miderex.pictar.injection;

import com.miderex.pictar.hippocode.state.ModeStateMachine;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PictarModule_ProvidesModeStateMachineManagerFactory
        implements Factory<ModeStateMachineManager> {
    private final PictarModule module;

    /**
     * Asked for a ModeStateMachine on every get(); this class holds no instance itself.
     */
    private final Provider<ModeStateMachine> modeStateMachineProvider;

    public PictarModule_ProvidesModeStateMachineManagerFactory(
            PictarModule module, Provider<ModeStateMachine> modeStateMachineProvider) {
        this.module = module;
        this.modeStateMachineProvider = modeStateMachineProvider;
    }

    @Override
    public ModeStateMachineManager get() {
        // A NullPointerException with this message is thrown if the module returns null.
        return Preconditions.checkNotNull(
                module.providesModeStateMachineManager(modeStateMachineProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PictarModule_ProvidesModeStateMachineManagerFactory create(
            PictarModule module, Provider<ModeStateMachine> modeStateMachineProvider) {
        return new PictarModule_ProvidesModeStateMachineManagerFactory(
                module, modeStateMachineProvider);
    }

    /**
     * Static variant that takes the state machine directly, so no provider is involved; the same
     * null check applies.
     */
    public static ModeStateMachineManager proxyProvidesModeStateMachineManager(
            PictarModule instance, ModeStateMachine modeStateMachine) {
        return Preconditions.checkNotNull(
                instance.providesModeStateMachineManager(modeStateMachine),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
