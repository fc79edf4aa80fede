/*
 * Fills TimerChooserFragment's injected fields. injectMembers first runs the BasicFragment
 * injector, then writes a presenter and an EventBus into this class's fields. create() builds the
 * injector from the two providers, and the static inject methods are the plain field writes it
 * uses.
 */
package com.miderex.pictar.screens.chooser.timer;

import com.miderex.pictar.screens.basic.BasicFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TimerChooserFragment_MembersInjector
    implements MembersInjector<TimerChooserFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<TimerChooserContract.Presenter> presenterProvider;

  public TimerChooserFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<TimerChooserContract.Presenter> presenterProvider) {
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TimerChooserFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<TimerChooserContract.Presenter> presenterProvider) {
    return new TimerChooserFragment_MembersInjector(eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TimerChooserFragment instance) {
    // eventBusProvider.get() is called twice, once for the base class and once for this class. The
    // two fields share one instance only if the provider returns the same object each time.
    BasicFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectPresenter(
      TimerChooserFragment instance, TimerChooserContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectEventBus(TimerChooserFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
