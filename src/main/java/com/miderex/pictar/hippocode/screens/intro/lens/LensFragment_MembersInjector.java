/*
 * Dagger members injector for LensFragment. It sets the event bus through the BasicFragment
 * injector and sets prefs directly. Each injectMembers call fetches fresh values from both
 * providers.
 */
package com.miderex.pictar.hippoCode.screens.intro.lens;

import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.basic.BasicFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LensFragment_MembersInjector implements MembersInjector<LensFragment> {
    private final Provider<EventBus> eventBusProvider;
    private final Provider<LocalData> prefsProvider;

    public LensFragment_MembersInjector(Provider<EventBus> eventBusProvider, Provider<LocalData> prefsProvider) {
        this.eventBusProvider = eventBusProvider;
        this.prefsProvider = prefsProvider;
    }

    public static MembersInjector<LensFragment> create(Provider<EventBus> eventBusProvider, Provider<LocalData> prefsProvider) {
        return new LensFragment_MembersInjector(eventBusProvider, prefsProvider);
    }

    @Override
    public void injectMembers(LensFragment instance) {
        // Base-class members are filled first, then this class's own field.
        BasicFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
        injectPrefs(instance, prefsProvider.get());
    }

    /**
     * Writes the package-private field directly, so prefs must stay non-private.
     */
    public static void injectPrefs(LensFragment instance, LocalData prefs) {
        instance.prefs = prefs;
    }
}
