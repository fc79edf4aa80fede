/*
 * Fills a LensChooserFragment's injected fields from two providers. injectMembers first sets the
 * event bus through the base fragment's injector, then the presenter, then this class's own event
 * bus field. The static inject methods each assign a single field and need no provider.
 */
package com.miderex.pictar.screens.chooser.lens;

import com.miderex.pictar.screens.basic.BasicFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LensChooserFragment_MembersInjector
        implements MembersInjector<LensChooserFragment> {
    private final Provider<EventBus> eventBusProvider;

    private final Provider<LensChooserContract.Presenter> presenterProvider;

    public LensChooserFragment_MembersInjector(
            Provider<EventBus> eventBusProvider,
            Provider<LensChooserContract.Presenter> presenterProvider) {
        this.eventBusProvider = eventBusProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LensChooserFragment> create(
            Provider<EventBus> eventBusProvider,
            Provider<LensChooserContract.Presenter> presenterProvider) {
        return new LensChooserFragment_MembersInjector(eventBusProvider, presenterProvider);
    }

    @Override
    public void injectMembers(LensChooserFragment instance) {
        // eventBusProvider.get() is called twice, so the base-class setter and this class's setter
        // get the same bus only if that provider returns the same instance.
        BasicFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectEventBus(instance, eventBusProvider.get());
    }

    public static void injectPresenter(
            LensChooserFragment instance, LensChooserContract.Presenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectEventBus(LensChooserFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
