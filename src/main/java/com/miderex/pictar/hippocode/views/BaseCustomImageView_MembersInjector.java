/*
 * A Dagger MembersInjector that fills the four @Inject fields of BaseCustomImageView from
 * providers. Each injectMembers call asks every provider for a value and assigns it directly to
 * the matching field, which works because the injector is in the view's package.
 */
package com.miderex.pictar.hippocode.views;

import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.camera.VideoModeEffects;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCustomImageView_MembersInjector implements MembersInjector<BaseCustomImageView> {
    private final Provider<LocalData> prefsProvider;
    private final Provider<CameraActionsManager> cameraActionsManagerProvider;
    private final Provider<ModeStateMachineManager> modeStateMachineProvider;
    private final Provider<VideoModeEffects> videoModeEffectsProvider;

    public BaseCustomImageView_MembersInjector(Provider<LocalData> prefsProvider, Provider<CameraActionsManager> cameraActionsManagerProvider, Provider<ModeStateMachineManager> modeStateMachineProvider, Provider<VideoModeEffects> videoModeEffectsProvider) {
        this.prefsProvider = prefsProvider;
        this.cameraActionsManagerProvider = cameraActionsManagerProvider;
        this.modeStateMachineProvider = modeStateMachineProvider;
        this.videoModeEffectsProvider = videoModeEffectsProvider;
    }

    public static MembersInjector<BaseCustomImageView> create(Provider<LocalData> prefsProvider, Provider<CameraActionsManager> cameraActionsManagerProvider, Provider<ModeStateMachineManager> modeStateMachineProvider, Provider<VideoModeEffects> videoModeEffectsProvider) {
        return new BaseCustomImageView_MembersInjector(prefsProvider, cameraActionsManagerProvider, modeStateMachineProvider, videoModeEffectsProvider);
    }

    /**
     * Fields are set in declaration order: prefs, cameraActionsManager, modeStateMachine,
     * videoModeEffects. Whether get returns a fresh or a shared instance depends on each provider.
     */
    @Override
    public void injectMembers(BaseCustomImageView instance) {
        injectPrefs(instance, prefsProvider.get());
        injectCameraActionsManager(instance, cameraActionsManagerProvider.get());
        injectModeStateMachine(instance, modeStateMachineProvider.get());
        injectVideoModeEffects(instance, videoModeEffectsProvider.get());
    }

    /**
     * Each static setter assigns a single field with no null check, so it can fill one dependency
     * without going through the providers.
     */
    public static void injectPrefs(BaseCustomImageView instance, LocalData prefs) {
        instance.prefs = prefs;
    }

    public static void injectCameraActionsManager(BaseCustomImageView instance, CameraActionsManager cameraActionsManager) {
        instance.cameraActionsManager = cameraActionsManager;
    }

    /**
     * The view's init dereferences this field right after injection, so it must be set before any
     * setVisibilityState or subscribe call.
     */
    public static void injectModeStateMachine(BaseCustomImageView instance, ModeStateMachineManager modeStateMachine) {
        instance.modeStateMachine = modeStateMachine;
    }

    public static void injectVideoModeEffects(BaseCustomImageView instance, VideoModeEffects videoModeEffects) {
        instance.videoModeEffects = videoModeEffects;
    }
}
