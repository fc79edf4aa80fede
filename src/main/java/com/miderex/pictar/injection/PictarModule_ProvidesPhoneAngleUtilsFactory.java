/*
 * Provides PhoneOrientationManager by fetching a PhoneOrientationManagerImpl from its provider and
 * passing it to PictarModule.providesPhoneAngleUtils, which returns the same object typed as the
 * interface.
 */
package com.miderex.pictar.injection;

import com.miderex.pictar.utils.PhoneOrientationManager;
import com.miderex.pictar.utils.PhoneOrientationManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PictarModule_ProvidesPhoneAngleUtilsFactory
        implements Factory<PhoneOrientationManager> {
    private final PictarModule module;

    /**
     * Yields the concrete PhoneOrientationManagerImpl and is queried on each get(); the instance
     * is not cached here.
     */
    private final Provider<PhoneOrientationManagerImpl> phoneAngleManagerProvider;

    public PictarModule_ProvidesPhoneAngleUtilsFactory(
            PictarModule module, Provider<PhoneOrientationManagerImpl> phoneAngleManagerProvider) {
        this.module = module;
        this.phoneAngleManagerProvider = phoneAngleManagerProvider;
    }

    @Override
    public PhoneOrientationManager get() {
        // The provider runs first, and a null from the module method throws a NullPointerException
        // with this message.
        return Preconditions.checkNotNull(
                module.providesPhoneAngleUtils(phoneAngleManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PictarModule_ProvidesPhoneAngleUtilsFactory create(
            PictarModule module, Provider<PhoneOrientationManagerImpl> phoneAngleManagerProvider) {
        return new PictarModule_ProvidesPhoneAngleUtilsFactory(
                module, phoneAngleManagerProvider);
    }

    /**
     * Static path for callers that already hold a PhoneOrientationManagerImpl; it skips the
     * provider but keeps the null check.
     */
    public static PhoneOrientationManager proxyProvidesPhoneAngleUtils(
            PictarModule instance, PhoneOrientationManagerImpl phoneOrientationManager) {
        return Preconditions.checkNotNull(
                instance.providesPhoneAngleUtils(phoneOrientationManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
