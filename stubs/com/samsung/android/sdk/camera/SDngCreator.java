// Stand-in for com.samsung.android.sdk.camera.SDngCreator of the Samsung Camera SDK, which no
// registry serves: writes the DNG through android.hardware.camera2.DngCreator.
package com.samsung.android.sdk.camera;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.DngCreator;
import android.media.Image;

import java.io.IOException;
import java.io.OutputStream;

public final class SDngCreator {
    private final DngCreator dngCreator;

    public SDngCreator(SCameraCharacteristics characteristics, SCaptureResult result) {
        this.dngCreator = new DngCreator(characteristics.characteristics(), result.result);
    }

    public void writeImage(OutputStream dngOutput, Image pixels) throws IOException {
        dngCreator.writeImage(dngOutput, pixels);
    }
}
