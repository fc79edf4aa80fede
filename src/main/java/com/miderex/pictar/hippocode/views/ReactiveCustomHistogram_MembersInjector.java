/*
 * Fills the two injected fields of a ReactiveCustomHistogram from Dagger providers: the mode state
 * machine and the LocalData preferences. create wraps both providers in an injector. injectMembers
 * asks each provider for a value on every call and passes it to a static setter. The setters write
 * the fields directly, so the fields must stay visible to this package.
 */
package com.miderex.pictar.hippocode.views;

import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReactiveCustomHistogram_MembersInjector implements MembersInjector<ReactiveCustomHistogram> {
    private final Provider<ModeStateMachineManager> modeStateMachineProvider;

    private final Provider<LocalData> prefsProvider;

    /**
     * Keeps the providers rather than their values, so each injection does a fresh get.
     */
    public ReactiveCustomHistogram_MembersInjector(Provider<ModeStateMachineManager> modeStateMachineProvider, Provider<LocalData> prefsProvider) {
        this.modeStateMachineProvider = modeStateMachineProvider;
        this.prefsProvider = prefsProvider;
    }

    public static MembersInjector<ReactiveCustomHistogram> create(Provider<ModeStateMachineManager> modeStateMachineProvider, Provider<LocalData> prefsProvider) {
        return new ReactiveCustomHistogram_MembersInjector(modeStateMachineProvider, prefsProvider);
    }

    @Override
    public void injectMembers(ReactiveCustomHistogram instance) {
        // The state machine is set before the preferences, and each provider is queried exactly
        // once per call.
        injectModeStateMachine(instance, modeStateMachineProvider.get());
        injectPrefs(instance, prefsProvider.get());
    }

    public static void injectModeStateMachine(ReactiveCustomHistogram instance, ModeStateMachineManager modeStateMachine) {
        instance.modeStateMachine = modeStateMachine;
    }

    public static void injectPrefs(ReactiveCustomHistogram instance, LocalData prefs) {
        instance.prefs = prefs;
    }
}
