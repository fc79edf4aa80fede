/*
 * Fills the three injected fields of a SaturationBarCustomLayout from Dagger providers: the
 * LocalData preferences, the camera actions manager and the mode state machine. create wraps the
 * providers in an injector. injectMembers asks each provider for a value once per call and passes
 * it to a static setter, which writes the field directly. The fields are set in that order:
 * preferences, camera actions, state machine.
 */
package com.miderex.pictar.hippocode.views;

import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaturationBarCustomLayout_MembersInjector implements MembersInjector<SaturationBarCustomLayout> {
    private final Provider<LocalData> prefsProvider;

    private final Provider<CameraActionsManager> cameraActionsManagerProvider;

    private final Provider<ModeStateMachineManager> modeStateMachineProvider;

    /**
     * Keeps the providers rather than values, so each injectMembers call does a fresh get on all
     * three.
     */
    public SaturationBarCustomLayout_MembersInjector(Provider<LocalData> prefsProvider, Provider<CameraActionsManager> cameraActionsManagerProvider, Provider<ModeStateMachineManager> modeStateMachineProvider) {
        this.prefsProvider = prefsProvider;
        this.cameraActionsManagerProvider = cameraActionsManagerProvider;
        this.modeStateMachineProvider = modeStateMachineProvider;
    }

    public static MembersInjector<SaturationBarCustomLayout> create(Provider<LocalData> prefsProvider, Provider<CameraActionsManager> cameraActionsManagerProvider, Provider<ModeStateMachineManager> modeStateMachineProvider) {
        return new SaturationBarCustomLayout_MembersInjector(prefsProvider, cameraActionsManagerProvider, modeStateMachineProvider);
    }

    @Override
    public void injectMembers(SaturationBarCustomLayout instance) {
        // The layout calls inject in its init before reading prefs, so all three fields are set
        // before any listener or filter lookup uses them.
        injectPrefs(instance, prefsProvider.get());
        injectCameraActionsManager(instance, cameraActionsManagerProvider.get());
        injectModeStateMachine(instance, modeStateMachineProvider.get());
    }

    public static void injectPrefs(SaturationBarCustomLayout instance, LocalData prefs) {
        instance.prefs = prefs;
    }

    public static void injectCameraActionsManager(SaturationBarCustomLayout instance, CameraActionsManager cameraActionsManager) {
        instance.cameraActionsManager = cameraActionsManager;
    }

    public static void injectModeStateMachine(SaturationBarCustomLayout instance, ModeStateMachineManager modeStateMachine) {
        instance.modeStateMachine = modeStateMachine;
    }
}
