/*
 * Injects an ExtendedCustomFocusBar in two steps. The prefs field is set through
 * CustomFocusBar_MembersInjector, and modeStateMachine is set by this class's own static method.
 * Both providers are queried on every injectMembers call, prefs first.
 */
package com.miderex.pictar.hippocode.views;

import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.mainscreen.customviews.CustomFocusBar_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtendedCustomFocusBar_MembersInjector implements MembersInjector<ExtendedCustomFocusBar> {
    private final Provider<LocalData> prefsProvider;
    private final Provider<ModeStateMachineManager> modeStateMachineProvider;

    public ExtendedCustomFocusBar_MembersInjector(
        Provider<LocalData> prefsProvider,
        Provider<ModeStateMachineManager> modeStateMachineProvider
        ) {
        this.prefsProvider = prefsProvider;
        this.modeStateMachineProvider = modeStateMachineProvider;
    }

    public static MembersInjector<ExtendedCustomFocusBar> create(
        Provider<LocalData> prefsProvider,
        Provider<ModeStateMachineManager> modeStateMachineProvider
        ) {
        return new ExtendedCustomFocusBar_MembersInjector(
             prefsProvider,
             modeStateMachineProvider);
    }

    @Override
    public void injectMembers(ExtendedCustomFocusBar instance) {
        // prefs is written by the parent injector's static method because this class has a setter
        // only for modeStateMachine.
        CustomFocusBar_MembersInjector.injectPrefs(instance, prefsProvider.get());
        injectModeStateMachine(instance, modeStateMachineProvider.get());
    }

    public static void injectModeStateMachine(ExtendedCustomFocusBar instance, ModeStateMachineManager modeStateMachine) {
        instance.modeStateMachine = modeStateMachine;
    }
}
