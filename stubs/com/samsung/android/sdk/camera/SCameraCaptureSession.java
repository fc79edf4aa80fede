// Stand-in for com.samsung.android.sdk.camera.SCameraCaptureSession (Samsung Camera SDK, not served
// by any registry): delegates to android.hardware.camera2.CameraCaptureSession.
package com.samsung.android.sdk.camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Handler;

import androidx.annotation.NonNull;

public class SCameraCaptureSession {

    public abstract static class StateCallback {
        public abstract void onConfigured(SCameraCaptureSession session);

        public abstract void onConfigureFailed(SCameraCaptureSession session);

        public void onClosed(SCameraCaptureSession session) {
        }
    }

    /**
     * Only completion and failure are forwarded; camera2's started, progressed and sequence
     * callbacks never reach this class.
     */
    public abstract static class CaptureCallback {
        public void onCaptureCompleted(SCameraCaptureSession session, SCaptureRequest request, SCaptureResult result) {
        }

        public void onCaptureFailed(SCameraCaptureSession session, SCaptureRequest request, int reason) {
        }
    }

    private final SCameraDevice device;
    private final CameraCaptureSession session;

    SCameraCaptureSession(SCameraDevice device, CameraCaptureSession session) {
        this.device = device;
        this.session = session;
    }

    public SCameraDevice getDevice() {
        return device;
    }

    public int capture(SCaptureRequest request, CaptureCallback callback, Handler handler) throws CameraAccessException {
        return session.capture(request.request, wrap(request, callback), handler);
    }

    public int setRepeatingRequest(SCaptureRequest request, CaptureCallback callback, Handler handler) throws CameraAccessException {
        return session.setRepeatingRequest(request.request, wrap(request, callback), handler);
    }

    public void stopRepeating() throws CameraAccessException {
        session.stopRepeating();
    }

    public void close() {
        session.close();
    }

    private CameraCaptureSession.CaptureCallback wrap(SCaptureRequest sRequest, CaptureCallback callback) {
        if (callback == null) {
            return null;
        }
        return new CameraCaptureSession.CaptureCallback() {
            @Override
            public void onCaptureCompleted(@NonNull CameraCaptureSession s, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
                callback.onCaptureCompleted(SCameraCaptureSession.this, sRequest, new SCaptureResult(result));
            }

            @Override
            public void onCaptureFailed(@NonNull CameraCaptureSession s, @NonNull CaptureRequest request, @NonNull CaptureFailure failure) {
                callback.onCaptureFailed(SCameraCaptureSession.this, sRequest, failure.getReason());
            }
        };
    }
}
