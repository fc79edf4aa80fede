/*
 * Fills the three injectable fields of a ColorCorrectionBarCustomLayout from providers stored at
 * construction. A caller gets an injector through create or the constructor, then calls
 * injectMembers on an existing instance. Each call asks every provider for a value at that moment,
 * so whether instances share objects depends on how the providers are scoped. The static inject
 * methods each write one field and can be used on their own, without any provider.
 */
package com.miderex.pictar.hippocode.views;

import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ColorCorrectionBarCustomLayout_MembersInjector implements MembersInjector<ColorCorrectionBarCustomLayout> {
    /**
     * Providers are only queried inside injectMembers, never while the injector is being built.
     */
    private final Provider<LocalData> prefsProvider;
    private final Provider<CameraActionsManager> cameraActionsManagerProvider;
    private final Provider<ModeStateMachineManager> modeStateMachineProvider;

    public ColorCorrectionBarCustomLayout_MembersInjector(
        Provider<LocalData> prefsProvider,
        Provider<CameraActionsManager> cameraActionsManagerProvider,
        Provider<ModeStateMachineManager> modeStateMachineProvider
        ) {
        this.prefsProvider = prefsProvider;
        this.cameraActionsManagerProvider = cameraActionsManagerProvider;
        this.modeStateMachineProvider = modeStateMachineProvider;
    }

    public static MembersInjector<ColorCorrectionBarCustomLayout> create(
        Provider<LocalData> prefsProvider,
        Provider<CameraActionsManager> cameraActionsManagerProvider,
        Provider<ModeStateMachineManager> modeStateMachineProvider
        ) {
        return new ColorCorrectionBarCustomLayout_MembersInjector(
             prefsProvider,
             cameraActionsManagerProvider,
             modeStateMachineProvider);
    }

    @Override
    public void injectMembers(ColorCorrectionBarCustomLayout instance) {
        // Fields are assigned in a fixed order: prefs, then camera actions, then the mode state
        // machine. Each get() runs just before its assignment, so a provider that throws leaves
        // the later fields unset.
        injectPrefs(instance, prefsProvider.get());
        injectCameraActionsManager(instance, cameraActionsManagerProvider.get());
        injectModeStateMachine(instance, modeStateMachineProvider.get());
    }

    public static void injectPrefs(ColorCorrectionBarCustomLayout instance, LocalData prefs) {
        instance.prefs = prefs;
    }

    public static void injectCameraActionsManager(ColorCorrectionBarCustomLayout instance, CameraActionsManager cameraActionsManager) {
        instance.cameraActionsManager = cameraActionsManager;
    }

    public static void injectModeStateMachine(ColorCorrectionBarCustomLayout instance, ModeStateMachineManager modeStateMachine) {
        instance.modeStateMachine = modeStateMachine;
    }
}
