/*
 * Dagger factory that reads the view from LensChooserModule on each get and rejects null. create
 * builds the factory, and the static proxy calls the module directly without building a factory.
 */
package com.miderex.pictar.hippoCode.screens.chooser.lens.injection;

import com.miderex.pictar.hippoCode.screens.chooser.lens.LensChooserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LensChooserModule_ProvidesTempMainViewFactory
        implements Factory<LensChooserContract.View> {
    private final LensChooserModule module;

    public LensChooserModule_ProvidesTempMainViewFactory(LensChooserModule module) {
        this.module = module;
    }

    @Override
    public LensChooserContract.View get() {
        // The module returns its one stored view, so every get yields the same object, provided it
        // is not null.
        return Preconditions.checkNotNull(
                module.providesTempMainView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LensChooserModule_ProvidesTempMainViewFactory create(LensChooserModule module) {
        return new LensChooserModule_ProvidesTempMainViewFactory(module);
    }

    public static LensChooserContract.View proxyProvidesTempMainView(LensChooserModule instance) {
        return Preconditions.checkNotNull(
                instance.providesTempMainView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
