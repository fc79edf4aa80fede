/*
 * Dagger members injector for ProfileChooserFragment. injectMembers first sets the base class's
 * event bus through BasicFragment's injector, then sets this class's presenter and eventBus, each
 * taken from its provider. The static inject methods write the fields directly, so the fields need
 * package access.
 */
package com.miderex.pictar.screens.chooser.profileselection;

import com.miderex.pictar.screens.basic.BasicFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ProfileChooserFragment_MembersInjector
    implements MembersInjector<ProfileChooserFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<ProfileChooserContract.Presenter> presenterProvider;

  public ProfileChooserFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<ProfileChooserContract.Presenter> presenterProvider) {
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileChooserFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<ProfileChooserContract.Presenter> presenterProvider) {
    return new ProfileChooserFragment_MembersInjector(eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ProfileChooserFragment instance) {
    // eventBusProvider.get() is called twice, once for each eventBus field. Whether both fields
    // receive the same bus depends on how the binding is scoped.
    BasicFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectPresenter(
      ProfileChooserFragment instance, ProfileChooserContract.Presenter presenter) {
    // A plain field write with no null check.
    instance.presenter = presenter;
  }

  public static void injectEventBus(ProfileChooserFragment instance, EventBus eventBus) {
    // Sets the fragment's own eventBus field, which onCreateView and onBackPressed post to.
    instance.eventBus = eventBus;
  }
}
