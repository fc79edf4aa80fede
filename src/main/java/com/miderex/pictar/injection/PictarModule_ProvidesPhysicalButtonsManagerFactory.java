/*
 * Binds IPhysicalButtonsManager to PhysicalButtonsManager for a Dagger graph. get() asks its
 * provider for a PhysicalButtonsManager and hands it to
 * PictarModule.providesPhysicalButtonsManager, which returns that same object as the interface. It
 * throws a NullPointerException if the result is null.
 */
package com.miderex.pictar.injection;

import com.miderex.pictar.sound.IPhysicalButtonsManager;
import com.miderex.pictar.sound.PhysicalButtonsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PictarModule_ProvidesPhysicalButtonsManagerFactory
        implements Factory<IPhysicalButtonsManager> {
    private final PictarModule module;

    /**
     * Source of the concrete PhysicalButtonsManager; get() calls it every time and keeps nothing
     * between calls.
     */
    private final Provider<PhysicalButtonsManager> physicalButtonsManagerProvider;

    public PictarModule_ProvidesPhysicalButtonsManagerFactory(
            PictarModule module,
            Provider<PhysicalButtonsManager> physicalButtonsManagerProvider) {
        this.module = module;
        this.physicalButtonsManagerProvider = physicalButtonsManagerProvider;
    }

    @Override
    public IPhysicalButtonsManager get() {
        // checkNotNull returns its argument unchanged when it is non-null, so callers receive
        // exactly the provider's object.
        return Preconditions.checkNotNull(
                module.providesPhysicalButtonsManager(physicalButtonsManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PictarModule_ProvidesPhysicalButtonsManagerFactory create(
            PictarModule module,
            Provider<PhysicalButtonsManager> physicalButtonsManagerProvider) {
        return new PictarModule_ProvidesPhysicalButtonsManagerFactory(
                module, physicalButtonsManagerProvider);
    }

    /**
     * Bypasses the provider and runs the same null-checked module call on a caller-given instance.
     */
    public static IPhysicalButtonsManager proxyProvidesPhysicalButtonsManager(
            PictarModule instance, PhysicalButtonsManager physicalButtonsManager) {
        return Preconditions.checkNotNull(
                instance.providesPhysicalButtonsManager(physicalButtonsManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
