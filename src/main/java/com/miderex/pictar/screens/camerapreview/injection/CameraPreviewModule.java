/*
 * The module holds one view for its lifetime, so each request for the view within this graph
 * returns that same object. The presenter binding takes the CameraPreviewPresenter the graph
 * builds and returns it as the listener.
 */
package com.miderex.pictar.screens.camerapreview.injection;

import com.miderex.pictar.screens.camerapreview.CameraPreviewContract;
import com.miderex.pictar.screens.camerapreview.CameraPreviewPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the view given at construction and binds CameraPreviewPresenter to its contract
 * interface.
 */
@Module
public class CameraPreviewModule {
    private final CameraPreviewContract.View mView;

    public CameraPreviewModule(CameraPreviewContract.View view) {
        this.mView = view;
    }

    @Provides
    public CameraPreviewContract.View providesCameraPreviewView() {
        return mView;
    }

    @Provides
    public CameraPreviewContract.UserActionsListener providesCameraPreviewPresenter(CameraPreviewPresenter presenter) {
        return presenter;
    }
}
