/*
 * Supplies the external light chooser's view binding by calling the module's providesTempMainView.
 * A null result fails with the shown message, for example when the module was built with a null
 * view.
 */
package com.miderex.pictar.screens.chooser.externallight.injection;

import com.miderex.pictar.screens.chooser.externallight.ExternalLightChooserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExternalLightChooserModule_ProvidesTempMainViewFactory implements Factory<ExternalLightChooserContract.View> {

    private final ExternalLightChooserModule module;

    public ExternalLightChooserModule_ProvidesTempMainViewFactory(ExternalLightChooserModule module) {
        this.module = module;
    }

    @Override
    public ExternalLightChooserContract.View get() {
        // Nothing is cached here; each get repeats the module call, which hands back the module's
        // stored view.
        return Preconditions.checkNotNull(
                module.providesTempMainView(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static ExternalLightChooserModule_ProvidesTempMainViewFactory create(
            ExternalLightChooserModule module
    ) {
        return new ExternalLightChooserModule_ProvidesTempMainViewFactory(module);
    }

    /**
     * Static variant for callers holding the module directly, with the same null check.
     */
    public static ExternalLightChooserContract.View proxyProvidesTempMainView(
            ExternalLightChooserModule instance
    ) {
        return Preconditions.checkNotNull(
                instance.providesTempMainView(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
