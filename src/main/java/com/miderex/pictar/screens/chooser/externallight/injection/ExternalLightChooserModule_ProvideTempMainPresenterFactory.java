/*
 * Supplies the external light chooser's presenter binding on demand. get asks the provider for an
 * ExternalLightChooserPresenter, passes it through the module's provideTempMainPresenter, and
 * rejects a null result with a NullPointerException carrying the shown message. create builds a
 * factory from a module and a provider. proxyProvideTempMainPresenter makes the same module call
 * with a presenter the caller already holds.
 */
package com.miderex.pictar.screens.chooser.externallight.injection;

import com.miderex.pictar.screens.chooser.externallight.ExternalLightChooserContract;
import com.miderex.pictar.screens.chooser.externallight.ExternalLightChooserPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalLightChooserModule_ProvideTempMainPresenterFactory implements Factory<ExternalLightChooserContract.Presenter> {

    private final ExternalLightChooserModule module;

    private final Provider<ExternalLightChooserPresenter> presenterProvider;

    public ExternalLightChooserModule_ProvideTempMainPresenterFactory(
            ExternalLightChooserModule module,
            Provider<ExternalLightChooserPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ExternalLightChooserContract.Presenter get() {
        // presenterProvider.get() runs on each call, so whether callers share one presenter
        // depends on what that provider returns.
        return Preconditions.checkNotNull(
                module.provideTempMainPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static ExternalLightChooserModule_ProvideTempMainPresenterFactory create(
            ExternalLightChooserModule module,
            Provider<ExternalLightChooserPresenter> presenterProvider
    ) {
        return new ExternalLightChooserModule_ProvideTempMainPresenterFactory(module, presenterProvider);
    }

    /**
     * Static path for callers that already hold a presenter; no provider is read, but the same
     * null check applies.
     */
    public static ExternalLightChooserContract.Presenter proxyProvideTempMainPresenter(
            ExternalLightChooserModule instance,
            ExternalLightChooserPresenter presenter
    ) {
        return Preconditions.checkNotNull(
                instance.provideTempMainPresenter(presenter),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
