/*
 * Assigns prefs and modeStateMachine on a CustomFaceIndicatorView, fetching each from its provider
 * every time injectMembers runs. create and the constructor only store the providers; nothing is
 * fetched until injection. prefs is set before modeStateMachine.
 */
package com.miderex.pictar.hippocode.views;

import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomFaceIndicatorView_MembersInjector implements MembersInjector<CustomFaceIndicatorView> {
    private final Provider<LocalData> prefsProvider;
    private final Provider<ModeStateMachineManager> modeStateMachineProvider;

    public CustomFaceIndicatorView_MembersInjector(
        Provider<LocalData> prefsProvider,
        Provider<ModeStateMachineManager> modeStateMachineProvider
        ) {
        this.prefsProvider = prefsProvider;
        this.modeStateMachineProvider = modeStateMachineProvider;
    }

    public static MembersInjector<CustomFaceIndicatorView> create(
        Provider<LocalData> prefsProvider,
        Provider<ModeStateMachineManager> modeStateMachineProvider
        ) {
        return new CustomFaceIndicatorView_MembersInjector(
             prefsProvider,
             modeStateMachineProvider);
    }

    @Override
    public void injectMembers(CustomFaceIndicatorView instance) {
        // Each provider's get() is called once per injection. If the first one throws,
        // modeStateMachine is not assigned.
        injectPrefs(instance, prefsProvider.get());
        injectModeStateMachine(instance, modeStateMachineProvider.get());
    }

    /**
     * The static setters write one field directly, so they work without any provider.
     */
    public static void injectPrefs(CustomFaceIndicatorView instance, LocalData prefs) {
        instance.prefs = prefs;
    }

    public static void injectModeStateMachine(CustomFaceIndicatorView instance, ModeStateMachineManager modeStateMachine) {
        instance.modeStateMachine = modeStateMachine;
    }
}
