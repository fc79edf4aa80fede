/*
 * Assigns the single modeStateMachine field of a CustomHorizonLineView, fetching a value from the
 * stored provider on each injectMembers call. create does the same as the constructor, and
 * injectModeStateMachine sets the field directly without a provider.
 */
package com.miderex.pictar.hippocode.views;

import com.miderex.pictar.hippocode.state.ModeStateMachineManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomHorizonLineView_MembersInjector implements MembersInjector<CustomHorizonLineView> {
    private final Provider<ModeStateMachineManager> modeStateMachineProvider;

    public CustomHorizonLineView_MembersInjector(Provider<ModeStateMachineManager> modeStateMachineProvider
        ) {
        this.modeStateMachineProvider = modeStateMachineProvider;
    }

    public static MembersInjector<CustomHorizonLineView> create(Provider<ModeStateMachineManager> modeStateMachineProvider
        ) {
        return new CustomHorizonLineView_MembersInjector(modeStateMachineProvider);
    }

    @Override
    public void injectMembers(CustomHorizonLineView instance) {
        // The provider is queried at injection time, not when the injector is built.
        injectModeStateMachine(instance, modeStateMachineProvider.get());
    }

    public static void injectModeStateMachine(CustomHorizonLineView instance, ModeStateMachineManager modeStateMachine) {
        instance.modeStateMachine = modeStateMachine;
    }
}
