/*
 * Builds a LensChooserPresenter from a view provider and a preferences provider. Each get reads
 * both providers and constructs a new presenter, so nothing is cached here; create is a static
 * shorthand for the constructor.
 */
package com.miderex.pictar.screens.chooser.lens;

import com.miderex.pictar.repository.LocalData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LensChooserPresenter_Factory implements Factory<LensChooserPresenter> {
    private final Provider<LensChooserContract.View> viewProvider;

    private final Provider<LocalData> prefsProvider;

    public LensChooserPresenter_Factory(
            Provider<LensChooserContract.View> viewProvider,
            Provider<LocalData> prefsProvider) {
        this.viewProvider = viewProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public LensChooserPresenter get() {
        // Providers are read at call time rather than at construction, so each presenter gets
        // their current results.
        return new LensChooserPresenter(viewProvider.get(), prefsProvider.get());
    }

    public static LensChooserPresenter_Factory create(
            Provider<LensChooserContract.View> viewProvider,
            Provider<LocalData> prefsProvider) {
        return new LensChooserPresenter_Factory(viewProvider, prefsProvider);
    }
}
