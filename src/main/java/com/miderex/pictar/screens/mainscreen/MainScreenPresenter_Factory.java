/*
 * Builds MainScreenPresenter instances for dependency injection from eleven providers, one for
 * each constructor argument. The factory holds the providers and asks each of them for a value on
 * every get, passing the values in the presenter's parameter order. create is a static way to
 * build the factory. newMainScreenPresenter builds a presenter straight from values the caller
 * already has, with no providers involved.
 */
package com.miderex.pictar.screens.mainscreen;

import android.os.Handler;

import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.application.Logger;
import com.miderex.pictar.camera.VideoModeEffects;
import com.miderex.pictar.filters.FilterListAdapter;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.sound.IPhysicalButtonsManager;
import com.miderex.pictar.utils.PhoneOrientationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements dagger's Factory, which is a Provider, so the injector can hand this out wherever a
 * Provider of MainScreenPresenter is needed; it keeps no presenter of its own.
 */
public final class MainScreenPresenter_Factory implements Factory<MainScreenPresenter> {
  /**
   * Each provider is stored unresolved; no value is fetched until get runs.
   */
  private final Provider<MainScreenContract.View> viewProvider;

  private final Provider<PhoneOrientationManager> orientationManagerProvider;

  private final Provider<CameraActionsManager> cameraActionsManagerProvider;

  private final Provider<LocalData> prefsProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<FilterListAdapter> filterListAdapterProvider;

  private final Provider<ModeStateMachineManager> modeStateMachineManagerProvider;

  private final Provider<VideoModeEffects> videoModeEffectsProvider;

  /**
   * The arguments are only stored, with no null checks, so a missing provider surfaces later as a
   * failure inside get rather than here.
   */
  public MainScreenPresenter_Factory(Provider<MainScreenContract.View> viewProvider,
      Provider<PhoneOrientationManager> orientationManagerProvider,
      Provider<CameraActionsManager> cameraActionsManagerProvider,
      Provider<LocalData> prefsProvider, Provider<EventBus> eventBusProvider,
      Provider<Handler> handlerProvider,
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider,
      Provider<Logger> loggerProvider, Provider<FilterListAdapter> filterListAdapterProvider,
      Provider<ModeStateMachineManager> modeStateMachineManagerProvider,
      Provider<VideoModeEffects> videoModeEffectsProvider) {
    this.viewProvider = viewProvider;
    this.orientationManagerProvider = orientationManagerProvider;
    this.cameraActionsManagerProvider = cameraActionsManagerProvider;
    this.prefsProvider = prefsProvider;
    this.eventBusProvider = eventBusProvider;
    this.handlerProvider = handlerProvider;
    this.physicalButtonsManagerProvider = physicalButtonsManagerProvider;
    this.loggerProvider = loggerProvider;
    this.filterListAdapterProvider = filterListAdapterProvider;
    this.modeStateMachineManagerProvider = modeStateMachineManagerProvider;
    this.videoModeEffectsProvider = videoModeEffectsProvider;
  }

  /**
   * Calls every provider once per call, so two calls give two separate presenters; whether they
   * share collaborators such as the EventBus or Handler depends on the providers passed in.
   */
  @Override
  public MainScreenPresenter get() {
    // Argument order must follow the presenter's constructor parameters.
    return new MainScreenPresenter(
        viewProvider.get(),
        orientationManagerProvider.get(),
        cameraActionsManagerProvider.get(),
        prefsProvider.get(),
        eventBusProvider.get(),
        handlerProvider.get(),
        physicalButtonsManagerProvider.get(),
        loggerProvider.get(),
        filterListAdapterProvider.get(),
        modeStateMachineManagerProvider.get(),
        videoModeEffectsProvider.get());
  }

  /**
   * Static equivalent of the constructor; it resolves nothing, so the providers only need to be
   * ready by the time get is called.
   */
  public static MainScreenPresenter_Factory create(Provider<MainScreenContract.View> viewProvider,
      Provider<PhoneOrientationManager> orientationManagerProvider,
      Provider<CameraActionsManager> cameraActionsManagerProvider,
      Provider<LocalData> prefsProvider, Provider<EventBus> eventBusProvider,
      Provider<Handler> handlerProvider,
      Provider<IPhysicalButtonsManager> physicalButtonsManagerProvider,
      Provider<Logger> loggerProvider, Provider<FilterListAdapter> filterListAdapterProvider,
      Provider<ModeStateMachineManager> modeStateMachineManagerProvider,
      Provider<VideoModeEffects> videoModeEffectsProvider) {
    return new MainScreenPresenter_Factory(
        viewProvider,
        orientationManagerProvider,
        cameraActionsManagerProvider,
        prefsProvider,
        eventBusProvider,
        handlerProvider,
        physicalButtonsManagerProvider,
        loggerProvider,
        filterListAdapterProvider,
        modeStateMachineManagerProvider,
        videoModeEffectsProvider);
  }

  /**
   * Skips the providers entirely: the caller passes already-built values and gets a presenter with
   * no lookups, so code that already holds the values needs no Provider wrappers.
   */
  public static MainScreenPresenter newMainScreenPresenter(MainScreenContract.View view,
      PhoneOrientationManager orientationManager, CameraActionsManager cameraActionsManager,
      LocalData prefs, EventBus eventBus, Handler handler,
      IPhysicalButtonsManager physicalButtonsManager, Logger logger,
      FilterListAdapter filterListAdapter, ModeStateMachineManager modeStateMachineManager,
      VideoModeEffects videoModeEffects) {
    return new MainScreenPresenter(view, orientationManager,
        cameraActionsManager, prefs, eventBus,
        handler, physicalButtonsManager, logger,
        filterListAdapter, modeStateMachineManager, videoModeEffects);
  }
}
