package com.miderex.pictar.hippoCode.custom_views;

import com.miderex.pictar.actions.buttons.CameraActionsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoTimerCustomView_MembersInjector implements MembersInjector<VideoTimerCustomView> {
    public static MembersInjector<VideoTimerCustomView> create(Provider<CameraActionsManager> provider) {
        return new VideoTimerCustomView_MembersInjector(provider);
    }

    @Override
    public void injectMembers(VideoTimerCustomView view) {
        // A new instance is taken from the provider for each injection; injectCameraActionsManager
        // writes the field directly, which works because that field is package-private.
        injectCameraActionsManager(view, this.cameraActionsManagerProvider.get());
    }

    public static void injectCameraActionsManager(VideoTimerCustomView instance, CameraActionsManager cameraActionsManager) {
        instance.cameraActionsManager = cameraActionsManager;
    }

    private final Provider<CameraActionsManager> cameraActionsManagerProvider;

    public VideoTimerCustomView_MembersInjector(Provider<CameraActionsManager> cameraActionsManagerProvider) {
        this.cameraActionsManagerProvider = cameraActionsManagerProvider;
    }
}
