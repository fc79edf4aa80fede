/*
 * Fills the injected fields of SamsungCameraController for Dagger. The constructor or create
 * stores six Providers. injectMembers asks each provider for a value and assigns it through the
 * matching static inject method, in the order context, prefs, sound recorder, Mixpanel wrapper,
 * orientation manager, video effects. The static methods write the fields directly, so those
 * fields have to stay visible within this package; each method can also be called alone to set a
 * single dependency.
 */
package com.miderex.pictar.camera.samsungcamerarx;

import android.content.Context;

import com.miderex.pictar.camera.VideoModeEffects;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.sound.ISoundRecorder;
import com.miderex.pictar.utils.MixPanel;
import com.miderex.pictar.utils.PhoneOrientationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SamsungCameraController_MembersInjector implements MembersInjector<SamsungCameraController> {
    /**
     * Providers are only asked for values inside injectMembers, so building this injector creates
     * none of the dependencies.
     */
    private final Provider<Context> contextProvider;

    private final Provider<LocalData> prefsProvider;

    private final Provider<ISoundRecorder> soundRecorderProvider;

    private final Provider<MixPanel> mixpanelAPIProvider;

    private final Provider<PhoneOrientationManager> phoneOrientationManagerProvider;

    private final Provider<VideoModeEffects> videoModeEffectsProvider;

    /**
     * All six provider types differ, so a swapped argument fails to compile rather than injecting
     * the wrong object.
     */
    public SamsungCameraController_MembersInjector(Provider<Context> contextProvider, Provider<LocalData> prefsProvider, Provider<ISoundRecorder> soundRecorderProvider, Provider<MixPanel> mixpanelAPIProvider, Provider<PhoneOrientationManager> phoneOrientationManagerProvider, Provider<VideoModeEffects> videoModeEffectsProvider) {
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
        this.soundRecorderProvider = soundRecorderProvider;
        this.mixpanelAPIProvider = mixpanelAPIProvider;
        this.phoneOrientationManagerProvider = phoneOrientationManagerProvider;
        this.videoModeEffectsProvider = videoModeEffectsProvider;
    }

    public static MembersInjector<SamsungCameraController> create(Provider<Context> contextProvider, Provider<LocalData> prefsProvider, Provider<ISoundRecorder> soundRecorderProvider, Provider<MixPanel> mixpanelAPIProvider, Provider<PhoneOrientationManager> phoneOrientationManagerProvider, Provider<VideoModeEffects> videoModeEffectsProvider) {
        return new SamsungCameraController_MembersInjector(contextProvider, prefsProvider, soundRecorderProvider, mixpanelAPIProvider, phoneOrientationManagerProvider, videoModeEffectsProvider);
    }

    @Override
    public void injectMembers(SamsungCameraController instance) {
        // Whether two injected controllers share an instance depends on how each provider is
        // bound, not on this method.
        injectContext(instance, contextProvider.get());
        injectPrefs(instance, prefsProvider.get());
        injectSoundRecorder(instance, soundRecorderProvider.get());
        injectMixpanelAPI(instance, mixpanelAPIProvider.get());
        injectPhoneOrientationManager(instance, phoneOrientationManagerProvider.get());
        injectVideoModeEffects(instance, videoModeEffectsProvider.get());
    }

    public static void injectContext(SamsungCameraController instance, Context context) {
        // Plain field assignment: any value, null included, replaces whatever the field held.
        instance.context = context;
    }

    public static void injectPrefs(SamsungCameraController instance, LocalData prefs) {
        instance.prefs = prefs;
    }

    public static void injectSoundRecorder(SamsungCameraController instance, ISoundRecorder soundRecorder) {
        instance.soundRecorder = soundRecorder;
    }

    public static void injectMixpanelAPI(SamsungCameraController instance, MixPanel mixpanelAPI) {
        instance.mixpanelAPI = mixpanelAPI;
    }

    public static void injectPhoneOrientationManager(SamsungCameraController instance, PhoneOrientationManager phoneOrientationManager) {
        instance.phoneOrientationManager = phoneOrientationManager;
    }

    public static void injectVideoModeEffects(SamsungCameraController instance, VideoModeEffects videoModeEffects) {
        instance.videoModeEffects = videoModeEffects;
    }
}
