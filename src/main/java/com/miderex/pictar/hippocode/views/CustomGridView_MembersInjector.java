/*
 * Sets the modeStateMachine and prefs fields of a CustomGridView from two providers, fetching
 * fresh values on every injectMembers call. The mode state machine is assigned first, then prefs.
 * The static setters can assign either field directly, without providers.
 */
package com.miderex.pictar.hippocode.views;

import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomGridView_MembersInjector implements MembersInjector<CustomGridView> {
    private final Provider<ModeStateMachineManager> modeStateMachineProvider;
    private final Provider<LocalData> prefsProvider;

    public CustomGridView_MembersInjector(
        Provider<ModeStateMachineManager> modeStateMachineProvider,
        Provider<LocalData> prefsProvider
        ) {
        this.modeStateMachineProvider = modeStateMachineProvider;
        this.prefsProvider = prefsProvider;
    }

    public static MembersInjector<CustomGridView> create(
        Provider<ModeStateMachineManager> modeStateMachineProvider,
        Provider<LocalData> prefsProvider
        ) {
        return new CustomGridView_MembersInjector(
             modeStateMachineProvider,
             prefsProvider);
    }

    @Override
    public void injectMembers(CustomGridView instance) {
        // Each provider is called once per injection. If the first get() throws, prefs stays
        // unassigned.
        injectModeStateMachine(instance, modeStateMachineProvider.get());
        injectPrefs(instance, prefsProvider.get());
    }

    public static void injectModeStateMachine(CustomGridView instance, ModeStateMachineManager modeStateMachine) {
        instance.modeStateMachine = modeStateMachine;
    }

    public static void injectPrefs(CustomGridView instance, LocalData prefs) {
        instance.prefs = prefs;
    }
}
