/*
 * Dagger factory that yields the lens chooser presenter. It pulls a LensChooserPresenter from its
 * provider and passes it through the module's binding method. create wraps the module and the
 * provider. The static proxy applies the same null check to a presenter the caller already holds.
 */
package com.miderex.pictar.hippoCode.screens.chooser.lens.injection;

import com.miderex.pictar.hippoCode.screens.chooser.lens.LensChooserContract;
import com.miderex.pictar.hippoCode.screens.chooser.lens.LensChooserPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LensChooserModule_ProvideTempMainPresenterFactory
        implements Factory<LensChooserContract.Presenter> {
    private final LensChooserModule module;

    private final Provider<LensChooserPresenter> presenterProvider;

    public LensChooserModule_ProvideTempMainPresenterFactory(
            LensChooserModule module, Provider<LensChooserPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public LensChooserContract.Presenter get() {
        // Each get asks the provider for a presenter again. If the module returns null,
        // checkNotNull throws with this message instead of passing null on.
        return Preconditions.checkNotNull(
                module.provideTempMainPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LensChooserModule_ProvideTempMainPresenterFactory create(
            LensChooserModule module, Provider<LensChooserPresenter> presenterProvider) {
        return new LensChooserModule_ProvideTempMainPresenterFactory(module, presenterProvider);
    }

    public static LensChooserContract.Presenter proxyProvideTempMainPresenter(
            LensChooserModule instance, LensChooserPresenter presenter) {
        return Preconditions.checkNotNull(
                instance.provideTempMainPresenter(presenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
