/*
 * Assigns the single modeStateMachine field of a CustomTouchViewOverlay, fetching from the stored
 * provider on every injectMembers call. create does the same as the constructor, and the static
 * setter works without a provider.
 */
package com.miderex.pictar.hippocode.views;

import com.miderex.pictar.hippocode.state.ModeStateMachineManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomTouchViewOverlay_MembersInjector implements MembersInjector<CustomTouchViewOverlay> {
    private final Provider<ModeStateMachineManager> modeStateMachineProvider;

    public CustomTouchViewOverlay_MembersInjector(Provider<ModeStateMachineManager> modeStateMachineProvider
        ) {
        this.modeStateMachineProvider = modeStateMachineProvider;
    }

    public static MembersInjector<CustomTouchViewOverlay> create(Provider<ModeStateMachineManager> modeStateMachineProvider
        ) {
        return new CustomTouchViewOverlay_MembersInjector(modeStateMachineProvider);
    }

    @Override
    public void injectMembers(CustomTouchViewOverlay instance) {
        // The provider is queried when injection runs, not when the injector is created.
        injectModeStateMachine(instance, modeStateMachineProvider.get());
    }

    public static void injectModeStateMachine(CustomTouchViewOverlay instance, ModeStateMachineManager modeStateMachine) {
        instance.modeStateMachine = modeStateMachine;
    }
}
