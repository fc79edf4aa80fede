// Stand-in for com.samsung.android.sdk.camera.SCameraManager (Samsung Camera SDK, not served by any
// registry): delegates to android.hardware.camera2.CameraManager.
package com.samsung.android.sdk.camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

import androidx.annotation.NonNull;

public class SCameraManager {
    private final CameraManager manager;

    SCameraManager(CameraManager manager) {
        this.manager = manager;
    }

    public String[] getCameraIdList() throws CameraAccessException {
        return manager.getCameraIdList();
    }

    public SCameraCharacteristics getCameraCharacteristics(String cameraId) throws CameraAccessException {
        return new SCameraCharacteristics(manager.getCameraCharacteristics(cameraId));
    }

    public void openCamera(String cameraId, SCameraDevice.StateCallback callback, Handler handler) throws CameraAccessException {
        manager.openCamera(cameraId, new CameraDevice.StateCallback() {
            private SCameraDevice device;

            private SCameraDevice wrap(CameraDevice cameraDevice) {
                if (device == null) device = new SCameraDevice(cameraDevice);
                return device;
            }

            @Override
            public void onOpened(@NonNull CameraDevice cameraDevice) {
                callback.onOpened(wrap(cameraDevice));
            }

            @Override
            public void onClosed(@NonNull CameraDevice cameraDevice) {
                callback.onClosed(wrap(cameraDevice));
            }

            @Override
            public void onDisconnected(@NonNull CameraDevice cameraDevice) {
                callback.onDisconnected(wrap(cameraDevice));
            }

            @Override
            public void onError(@NonNull CameraDevice cameraDevice, int error) {
                callback.onError(wrap(cameraDevice), error);
            }
        }, handler);
    }
}
