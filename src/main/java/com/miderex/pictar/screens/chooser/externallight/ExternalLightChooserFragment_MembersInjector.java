/*
 * Fills an ExternalLightChooserFragment's injected fields from two providers. injectMembers sets
 * the eventBus that BasicFragment's injector handles first, then presenter, then this class's own
 * eventBus. It calls eventBusProvider separately for each of the two eventBus assignments.
 */
package com.miderex.pictar.screens.chooser.externallight;

import com.miderex.pictar.screens.basic.BasicFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ExternalLightChooserFragment_MembersInjector implements MembersInjector<ExternalLightChooserFragment> {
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
    // The BasicFragment part of the object gets its eventBus through BasicFragment's own injector.
    BasicFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's presenter field must be visible to this package
   * and not private.
   */
  public static void injectPresenter(
      ExternalLightChooserFragment instance,
      ExternalLightChooserContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The parameter is typed as ExternalLightChooserFragment, so this sets the eventBus field seen
   * through that class.
   */
  public static void injectEventBus(ExternalLightChooserFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
