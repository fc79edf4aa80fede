/*
 * Dagger members injector that sets LensPage2's prefs field from a Provider of Preferences.
 */
package com.miderex.pictar.hippoCode.screens.intro.lens;

import com.miderex.pictar.repository.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LensPage2_MembersInjector implements MembersInjector<LensPage2> {
    private final Provider<Preferences> prefsProvider;

    public LensPage2_MembersInjector(Provider<Preferences> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    public static MembersInjector<LensPage2> create(Provider<Preferences> prefsProvider) {
        return new LensPage2_MembersInjector(prefsProvider);
    }

    @Override
    public void injectMembers(LensPage2 instance) {
        // A fresh Preferences is fetched from the provider on each injection, with no caching
        // here.
        injectPrefs(instance, prefsProvider.get());
    }

    public static void injectPrefs(LensPage2 instance, Preferences prefs) {
        instance.prefs = prefs;
    }
}
