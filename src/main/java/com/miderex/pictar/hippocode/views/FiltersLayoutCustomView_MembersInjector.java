/*
 * Fills the two injected fields of a FiltersLayoutCustomView from Dagger providers: the mode state
 * machine and the LocalData preferences. create wraps both providers in an injector. At call time,
 * injectMembers asks each provider for a value and passes it to a static setter. The setters write
 * the fields directly, so those fields must stay visible to this package.
 */
package com.miderex.pictar.hippocode.views;

import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FiltersLayoutCustomView_MembersInjector implements MembersInjector<FiltersLayoutCustomView> {
    private final Provider<ModeStateMachineManager> modeStateMachineProvider;

    private final Provider<LocalData> prefsProvider;

    /**
     * Keeps the providers rather than values, so a fresh get happens on each injectMembers call.
     */
    public FiltersLayoutCustomView_MembersInjector(Provider<ModeStateMachineManager> modeStateMachineProvider, Provider<LocalData> prefsProvider) {
        this.modeStateMachineProvider = modeStateMachineProvider;
        this.prefsProvider = prefsProvider;
    }

    public static MembersInjector<FiltersLayoutCustomView> create(Provider<ModeStateMachineManager> modeStateMachineProvider, Provider<LocalData> prefsProvider) {
        return new FiltersLayoutCustomView_MembersInjector(modeStateMachineProvider, prefsProvider);
    }

    @Override
    public void injectMembers(FiltersLayoutCustomView instance) {
        // The state machine is set before the preferences, and each provider is queried exactly
        // once per call.
        injectModeStateMachine(instance, modeStateMachineProvider.get());
        injectPrefs(instance, prefsProvider.get());
    }

    public static void injectModeStateMachine(FiltersLayoutCustomView instance, ModeStateMachineManager modeStateMachine) {
        instance.modeStateMachine = modeStateMachine;
    }

    public static void injectPrefs(FiltersLayoutCustomView instance, LocalData prefs) {
        instance.prefs = prefs;
    }
}
