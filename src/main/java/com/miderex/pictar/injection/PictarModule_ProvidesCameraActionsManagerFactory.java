/*
 * Exposes CameraActionsManager to a Dagger graph. It fetches a CameraActionsManagerImpl from its
 * provider and passes it through PictarModule.providesCameraActionsManager, which returns the same
 * object typed as the interface.
 */
package com.miderex.pictar.injection;

import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.actions.buttons.CameraActionsManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PictarModule_ProvidesCameraActionsManagerFactory
        implements Factory<CameraActionsManager> {
    private final PictarModule module;

    /**
     * Source of the concrete manager; get() asks it for one each time it runs.
     */
    private final Provider<CameraActionsManagerImpl> managerProvider;

    public PictarModule_ProvidesCameraActionsManagerFactory(
            PictarModule module, Provider<CameraActionsManagerImpl> managerProvider) {
        this.module = module;
        this.managerProvider = managerProvider;
    }

    @Override
    public CameraActionsManager get() {
        // The provider is called before the module method, so any failure building
        // CameraActionsManagerImpl surfaces here; a null return throws a NullPointerException.
        return Preconditions.checkNotNull(
                module.providesCameraActionsManager(managerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PictarModule_ProvidesCameraActionsManagerFactory create(
            PictarModule module, Provider<CameraActionsManagerImpl> managerProvider) {
        return new PictarModule_ProvidesCameraActionsManagerFactory(module, managerProvider);
    }

    /**
     * Null-checked module call with an instance chosen by the caller instead of the provider.
     */
    public static CameraActionsManager proxyProvidesCameraActionsManager(
            PictarModule instance, CameraActionsManagerImpl cameraActionsManager) {
        return Preconditions.checkNotNull(
                instance.providesCameraActionsManager(cameraActionsManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
