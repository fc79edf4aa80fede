/*
 * Fills an ExternalLightChooserFragment's injected fields from two providers: the EventBus goes
 * both to the BasicFragment injector's setter and to this fragment's own eventBus field, and the
 * presenter goes to the presenter field.
 */
package com.miderex.pictar.hippoCode.screens.chooser.externallight;

import com.miderex.pictar.screens.basic.BasicFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ExternalLightChooserFragment_MembersInjector
    implements MembersInjector<ExternalLightChooserFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<ExternalLightChooserContract.Presenter> presenterProvider;

  public ExternalLightChooserFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<ExternalLightChooserContract.Presenter> presenterProvider) {
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExternalLightChooserFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<ExternalLightChooserContract.Presenter> presenterProvider) {
    return new ExternalLightChooserFragment_MembersInjector(eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ExternalLightChooserFragment instance) {
    // Each of the three assignments calls get separately, so both eventBus fields receive one
    // instance only if eventBusProvider returns the same object each time.
    BasicFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectPresenter(
      ExternalLightChooserFragment instance,
      ExternalLightChooserContract.Presenter presenter) {
    // Direct field access works because this class sits in the fragment's package and the field is
    // package-private.
    instance.presenter = presenter;
  }

  public static void injectEventBus(ExternalLightChooserFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
