// Stand-in for com.samsung.android.sdk.camera.SCamera of the Samsung Camera SDK, which no registry
// serves. The stand-in SDK runs over android.hardware.camera2, whose API the Samsung SDK mirrors.
package com.samsung.android.sdk.camera;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import com.samsung.android.sdk.SsdkUnsupportedException;

public class SCamera {
    private Context context;

    /**
     * Like the SDK, refuses devices of other makers.
     */
    public void initialize(Context context) throws SsdkUnsupportedException {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (!"samsung".equalsIgnoreCase(Build.MANUFACTURER)) {
            throw new SsdkUnsupportedException(Build.MANUFACTURER + " is not supported", SsdkUnsupportedException.VENDOR_NOT_SUPPORTED);
        }
    }

    public SCameraManager getSCameraManager() {
        if (context == null) {
            throw new IllegalStateException("SCamera is not initialized");
        }
        return new SCameraManager((CameraManager) context.getSystemService(Context.CAMERA_SERVICE));
    }
}
