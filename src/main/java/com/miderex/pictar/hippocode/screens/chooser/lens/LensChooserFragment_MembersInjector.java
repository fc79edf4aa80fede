/*
 * Fills the injected fields of a LensChooserFragment from the two providers: first the event bus
 * field declared in BasicFragment, then the fragment's presenter, then the fragment's own eventBus
 * field. Each injectMembers call asks the providers again, so the instances that get set depend on
 * what the providers return.
 */
package com.miderex.pictar.hippoCode.screens.chooser.lens;

import com.miderex.pictar.screens.basic.BasicFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LensChooserFragment_MembersInjector implements MembersInjector<LensChooserFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<LensChooserContract.Presenter> presenterProvider;

  public LensChooserFragment_MembersInjector(
      Provider<EventBus> eventBusProvider, Provider<LensChooserContract.Presenter> presenterProvider) {
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LensChooserFragment> create(
      Provider<EventBus> eventBusProvider, Provider<LensChooserContract.Presenter> presenterProvider) {
    return new LensChooserFragment_MembersInjector(eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LensChooserFragment instance) {
    // eventBusProvider is queried separately for the superclass field and the subclass field, so
    // the two fields hold the same bus only if the provider returns one shared instance.
    BasicFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectPresenter(
      LensChooserFragment instance, LensChooserContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectEventBus(
      LensChooserFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
