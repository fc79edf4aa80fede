/*
 * Dagger module for the main screen. It hands out the view given at construction, binds
 * MainScreenPresenter to the contract's listener interface, and supplies a Handler for the main
 * thread.
 */
package com.miderex.pictar.screens.mainscreen.injection;

import android.os.Handler;
import android.os.Looper;

import com.miderex.pictar.screens.mainscreen.MainScreenContract;
import com.miderex.pictar.screens.mainscreen.MainScreenPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class MainScreenModule {
    private final MainScreenContract.View view;

    public MainScreenModule(MainScreenContract.View view) {
        this.view = view;
    }

    @Provides()
    public MainScreenContract.View providesTempMainView() {
        return view;
    }

    @Provides()
    public Handler providesHandler() {
        // Each injection gets a new Handler, and each one posts to the main looper, so the posted
        // work runs on the UI thread.
        return new Handler(Looper.getMainLooper());
    }

    @Provides()
    public MainScreenContract.UserActionsListener provideTempMainPresenter(MainScreenPresenter presenter) {
        return presenter;
    }
}
