/*
 * Dagger factory that supplies the MainScreenContract.View from
 * MainScreenModule.providesTempMainView; get uses the module passed at construction, while the
 * static proxy takes the module as an argument.
 */
package com.miderex.pictar.screens.mainscreen.injection;

import com.miderex.pictar.screens.mainscreen.MainScreenContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainScreenModule_ProvidesTempMainViewFactory implements Factory<MainScreenContract.View> {
    private final MainScreenModule module;

    public MainScreenModule_ProvidesTempMainViewFactory(MainScreenModule module) {
        this.module = module;
    }

    @Override
    public MainScreenContract.View get() {
        // A null view from the module fails here with a NullPointerException instead of reaching
        // the injected class.
        return Preconditions.checkNotNull(
                module.providesTempMainView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MainScreenModule_ProvidesTempMainViewFactory create(MainScreenModule module) {
        return new MainScreenModule_ProvidesTempMainViewFactory(module);
    }

    public static MainScreenContract.View proxyProvidesTempMainView(MainScreenModule instance) {
        return Preconditions.checkNotNull(
                instance.providesTempMainView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
