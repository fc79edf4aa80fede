/*
 * inject fills a CameraPreviewFragment's fields from these bindings and from those the parent
 * component exposes.
 */
package com.miderex.pictar.screens.camerapreview.injection;

import com.miderex.pictar.screens.camerapreview.CameraPreviewFragment;

import dagger.Subcomponent;

/**
 * Subcomponent whose graph comes from CameraPreviewModule.
 */
@Subcomponent(modules = CameraPreviewModule.class)
public interface CameraPreviewComponent {
    void inject(CameraPreviewFragment fragment);
}
