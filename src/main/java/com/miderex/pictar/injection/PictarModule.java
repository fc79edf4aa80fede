/*
 * Declares the app-wide Dagger bindings. Some methods build objects directly: the main-thread
 * scheduler, the default EventBus, a camera controller looked up by device manufacturer, and a
 * SignalCommandManager. The rest take an already-injected concrete class and return it as its
 * interface type. Every binding here is marked @Singleton, so within a singleton-scoped component
 * each is created once and shared. The factory classes in this package call these methods from
 * their get() methods.
 */
package com.miderex.pictar.injection;

import android.os.Build;

import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.actions.buttons.CameraActionsManagerImpl;
import com.miderex.pictar.camera.CameraControllerAPI;
import com.miderex.pictar.camera.CameraControllerFactory;
import com.miderex.pictar.hippocode.state.ModeStateMachine;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.settings.CameraModesManager;
import com.miderex.pictar.settings.ModesManager;
import com.miderex.pictar.sound.FancyCaseFrequencies;
import com.miderex.pictar.sound.IPhysicalButtonsManager;
import com.miderex.pictar.sound.ISoundRecorder;
import com.miderex.pictar.sound.PhysicalButtonsManager;
import com.miderex.pictar.sound.RegularCaseFrequencies;
import com.miderex.pictar.sound.SignalCommandManager;
import com.miderex.pictar.sound.SoundRecorder;
import com.miderex.pictar.utils.IAnalytics;
import com.miderex.pictar.utils.MixPanel;
import com.miderex.pictar.utils.PhoneOrientationManager;
import com.miderex.pictar.utils.PhoneOrientationManagerImpl;

import dagger.Provides;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Named;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class PictarModule {

    public static final String VIEW_FINDER_SUBJECT = "view_finder_subject";

    @Provides
    @Singleton
    public Scheduler provideScheduler() {
        // Work scheduled on this runs on the Android main looper thread.
        return AndroidSchedulers.mainThread();
    }

    @Provides
    @Singleton
    public EventBus provideEventBus() {
        // Returns the process-wide EventBus.getDefault() instance, so code that calls
        // EventBus.getDefault() directly and code that has it injected share one bus.
        return EventBus.getDefault();
    }

    @Provides
    @Singleton
    CameraControllerAPI providesCameraControllerApi() {
        // Passes the device maker string reported by Android to CameraControllerFactory; whatever
        // it returns must be non-null, or the factory class for this binding throws.
        return CameraControllerFactory.getCameraController(Build.MANUFACTURER);
    }

    @Provides
    @Singleton
    SignalCommandManager providesSingnalCommandManager(LocalData localData) {
        // Each call creates fresh FancyCaseFrequencies and RegularCaseFrequencies objects, while
        // @Singleton keeps it to one SignalCommandManager per component.
        return new SignalCommandManager(localData, new FancyCaseFrequencies(), new RegularCaseFrequencies());
    }

    @Provides
    @Named(VIEW_FINDER_SUBJECT)
    @Singleton
    PublishSubject<Boolean> provideSubject() {
        return PublishSubject.create();
    }

    @Provides
    @Singleton
    IAnalytics mixPanel(MixPanel mixPanel) {
        return mixPanel;
    }

    @Provides
    @Singleton
    CameraActionsManager providesCameraActionsManager(CameraActionsManagerImpl cameraActionsManager){
        return cameraActionsManager;
    }

    @Provides
    @Singleton
    ModeStateMachineManager providesModeStateMachineManager(ModeStateMachine modeStateMachine){
        return modeStateMachine;
    }

    @Provides @Singleton ModesManager providesModesManager(CameraModesManager modesManager){
        return modesManager;
    }

    @Provides
    @Singleton
    public PhoneOrientationManager providesPhoneAngleUtils(PhoneOrientationManagerImpl phoneOrientationManager){
        return phoneOrientationManager;
    }

    @Provides @Singleton
    IPhysicalButtonsManager providesPhysicalButtonsManager(PhysicalButtonsManager physicalButtonsManager){
        return physicalButtonsManager;
    }

    @Provides @Singleton
    ISoundRecorder providesSoundRecorder(SoundRecorder soundRecorder){
        return soundRecorder;
    }

}
