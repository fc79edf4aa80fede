// Stand-in for com.samsung.android.sdk.camera.SCameraDevice (Samsung Camera SDK, not served by any
// registry): delegates to android.hardware.camera2.CameraDevice.
package com.samsung.android.sdk.camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.os.Handler;
import android.view.Surface;

import androidx.annotation.NonNull;

import java.util.List;

public class SCameraDevice {
    public static final int ERROR_CAMERA_IN_USE = CameraDevice.StateCallback.ERROR_CAMERA_IN_USE;
    public static final int ERROR_MAX_CAMERAS_IN_USE = CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE;
    public static final int ERROR_CAMERA_DISABLED = CameraDevice.StateCallback.ERROR_CAMERA_DISABLED;
    public static final int ERROR_CAMERA_DEVICE = CameraDevice.StateCallback.ERROR_CAMERA_DEVICE;
    public static final int ERROR_CAMERA_SERVICE = CameraDevice.StateCallback.ERROR_CAMERA_SERVICE;

    public abstract static class StateCallback {
        public abstract void onOpened(SCameraDevice camera);

        public void onClosed(SCameraDevice camera) {
        }

        public abstract void onDisconnected(SCameraDevice camera);

        public abstract void onError(SCameraDevice camera, int error);
    }

    final CameraDevice device;

    SCameraDevice(CameraDevice device) {
        this.device = device;
    }

    public SCaptureRequest.Builder createCaptureRequest(int templateType) throws CameraAccessException {
        return new SCaptureRequest.Builder(device.createCaptureRequest(templateType));
    }

    public void createCaptureSession(List<Surface> outputs, SCameraCaptureSession.StateCallback callback, Handler handler) throws CameraAccessException {
        device.createCaptureSession(outputs, new CameraCaptureSession.StateCallback() {
            private SCameraCaptureSession session;

            private SCameraCaptureSession wrap(CameraCaptureSession cameraCaptureSession) {
                if (session == null) session = new SCameraCaptureSession(SCameraDevice.this, cameraCaptureSession);
                return session;
            }

            // Only configure and close outcomes are forwarded; camera2's onReady and onActive are
            // dropped.
            @Override
            public void onConfigured(@NonNull CameraCaptureSession s) {
                callback.onConfigured(wrap(s));
            }

            @Override
            public void onConfigureFailed(@NonNull CameraCaptureSession s) {
                callback.onConfigureFailed(wrap(s));
            }

            @Override
            public void onClosed(@NonNull CameraCaptureSession s) {
                callback.onClosed(wrap(s));
            }
        }, handler);
    }

    public void close() {
        device.close();
    }
}
