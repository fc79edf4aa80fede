/*
 * Sets the prefs field of a CameraModesManager to a LocalData taken from the provider. The static
 * injectPrefs makes the same assignment with a value passed in directly. Because the field is
 * written from outside the class, prefs must not be private.
 */
package com.miderex.pictar.settings;

import com.miderex.pictar.repository.LocalData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraModesManager_MembersInjector implements MembersInjector<CameraModesManager> {
    private final Provider<LocalData> prefsProvider;

    public CameraModesManager_MembersInjector(Provider<LocalData> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    public static MembersInjector<CameraModesManager> create(Provider<LocalData> prefsProvider) {
        return new CameraModesManager_MembersInjector(prefsProvider);
    }

    @Override
    public void injectMembers(CameraModesManager instance) {
        injectPrefs(instance, prefsProvider.get());
    }

    public static void injectPrefs(CameraModesManager instance, LocalData prefs) {
        instance.prefs = prefs;
    }
}
