/*
 * Dagger members injector for VideoTimerCustomView. It holds one provider for each injected
 * dependency. In injectMembers it takes a value from each provider and assigns it to the view. The
 * mode state machine is set through the base text view's injector helper, while the camera actions
 * manager and prefs go through the static helpers below, which write the package-private fields
 * directly. create is a static factory that does the same as the constructor.
 */
package com.miderex.pictar.hippocode.views;

import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoTimerCustomView_MembersInjector implements MembersInjector<VideoTimerCustomView> {
    private final Provider<ModeStateMachineManager> modeStateMachineProvider;

    private final Provider<CameraActionsManager> cameraActionsManagerProvider;

    private final Provider<LocalData> prefsProvider;

    public VideoTimerCustomView_MembersInjector(Provider<ModeStateMachineManager> modeStateMachineProvider,
            Provider<CameraActionsManager> cameraActionsManagerProvider, Provider<LocalData> prefsProvider) {
        this.modeStateMachineProvider = modeStateMachineProvider;
        this.cameraActionsManagerProvider = cameraActionsManagerProvider;
        this.prefsProvider = prefsProvider;
    }

    public static MembersInjector<VideoTimerCustomView> create(Provider<ModeStateMachineManager> modeStateMachineProvider,
            Provider<CameraActionsManager> cameraActionsManagerProvider, Provider<LocalData> prefsProvider) {
        return new VideoTimerCustomView_MembersInjector(modeStateMachineProvider, cameraActionsManagerProvider, prefsProvider);
    }

    @Override
    public void injectMembers(VideoTimerCustomView instance) {
        // The base class field is set first, then this class's own fields. Each get() asks its
        // provider, so whether the same object is returned each time depends on the provider, not
        // on this class.
        BaseVerticalCustomTextView_MembersInjector.injectModeStateMachine(instance, modeStateMachineProvider.get());
        injectCameraActionsManager(instance, cameraActionsManagerProvider.get());
        injectPrefs(instance, prefsProvider.get());
    }

    /**
     * Static, so it can be called without an injector instance. It assigns whatever value it is
     * given, including null.
     */
    public static void injectCameraActionsManager(VideoTimerCustomView instance, CameraActionsManager cameraActionsManager) {
        instance.cameraActionsManager = cameraActionsManager;
    }

    public static void injectPrefs(VideoTimerCustomView instance, LocalData prefs) {
        instance.prefs = prefs;
    }
}
