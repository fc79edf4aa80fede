package com.miderex.pictar.camera.camera2rx;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.Surface;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * Turns the camera2 callbacks (device state, session state, capture results) into Observables.
 * Nothing is opened or captured until the returned Observable is subscribed to.
 */
public class CameraRxWrapper {

    public enum DeviceStateEvents {
        ON_OPENED,
        ON_CLOSED
    }

    public enum CaptureSessionStateEvents {
        ON_CONFIGURED,
        ON_CLOSED
    }

    /**
     * One finished capture: the session it ran in, its request and its result.
     */
    public static class CaptureSessionData {
        public final CameraCaptureSession session;
        public final CaptureRequest request;
        public final TotalCaptureResult result;

        CaptureSessionData(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            this.session = session;
            this.request = request;
            this.result = result;
        }
    }

    public static class CameraSaveFileException extends Exception {
        public CameraSaveFileException(String message) {
            super(message);
        }
    }

    /**
     * Emits ON_OPENED with the device, and ON_CLOSED once it is closed (which completes the
     * stream). A disconnected device is closed, so it ends with ON_CLOSED too; a device error
     * closes it and fails the stream with an OpenCameraException, as does a camera that can't be
     * opened at all (unknown, unavailable or not permitted).
     */
    static Observable<Pair<DeviceStateEvents, CameraDevice>> openCamera(String cameraId, CameraManager cameraManager) {
        // Each subscription opens the camera again.
        return Observable.create(emitter -> {
            try {
                cameraManager.openCamera(cameraId, new CameraDevice.StateCallback() {
                    @Override
                    public void onOpened(@NonNull CameraDevice cameraDevice) {
                        emitter.onNext(new Pair<>(DeviceStateEvents.ON_OPENED, cameraDevice));
                    }

                    @Override
                    public void onClosed(@NonNull CameraDevice cameraDevice) {
                        emitter.onNext(new Pair<>(DeviceStateEvents.ON_CLOSED, cameraDevice));
                        emitter.onComplete();
                    }

                    @Override
                    public void onDisconnected(@NonNull CameraDevice cameraDevice) {
                        // Closing leads to onClosed, which emits ON_CLOSED and completes the
                        // stream.
                        cameraDevice.close();
                    }

                    @Override
                    public void onError(@NonNull CameraDevice cameraDevice, int error) {
                        cameraDevice.close();
                        // tryOnError, because onClosed or an earlier error may already have ended
                        // the stream.
                        emitter.tryOnError(new OpenCameraException(OpenCameraException.Reason.getReason(error)));
                    }
                }, null);
            } catch (CameraAccessException | SecurityException | IllegalArgumentException e) {
                // SecurityException covers a missing camera permission.
                emitter.tryOnError(new OpenCameraException(OpenCameraException.Reason.ERROR_OPENING_CAMERA));
            }
        });
    }

    /**
     * Emits ON_CONFIGURED with the session, then ON_CLOSED when it is closed (which completes the
     * stream). A failed configuration fails the stream. The callbacks arrive on the subscribing
     * thread's looper.
     */
    static Observable<Pair<CaptureSessionStateEvents, CameraCaptureSession>> createCaptureSession(CameraDevice cameraDevice, List<Surface> surfaceList) {
        return Observable.create(emitter -> cameraDevice.createCaptureSession(surfaceList, new CameraCaptureSession.StateCallback() {
            @Override
            public void onConfigured(@NonNull CameraCaptureSession session) {
                emitter.onNext(new Pair<>(CaptureSessionStateEvents.ON_CONFIGURED, session));
            }

            @Override
            public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                emitter.tryOnError(new IllegalStateException("Capture session configuration failed"));
            }

            @Override
            public void onClosed(@NonNull CameraCaptureSession session) {
                emitter.onNext(new Pair<>(CaptureSessionStateEvents.ON_CLOSED, session));
                emitter.onComplete();
            }
        }, new Handler(Looper.myLooper())));
    }

    /**
     * Callback for a repeating request: every completed frame goes into the given subject. Failed
     * frames are skipped, so one dropped frame does not end the preview streams.
     */
    static CameraCaptureSession.CaptureCallback createPreviewCallback(PublishSubject<CaptureSessionData> captureSessionData) {
        return new CameraCaptureSession.CaptureCallback() {
            @Override
            public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
                // Called on the camera callback thread, and the subject emits there.
                captureSessionData.onNext(new CaptureSessionData(session, request, result));
            }
        };
    }

    /**
     * Runs one capture; emits its data once it completes, or fails when the capture fails.
     */
    static Observable<CaptureSessionData> fromCapture(CameraCaptureSession session, CaptureRequest request) {
        return Observable.create(emitter -> session.capture(request, new CameraCaptureSession.CaptureCallback() {
            @Override
            public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
                emitter.onNext(new CaptureSessionData(session, request, result));
                emitter.onComplete();
            }

            @Override
            public void onCaptureFailed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureFailure failure) {
                // tryOnError, so a failure after disposal is not reported as undeliverable.
                emitter.tryOnError(new IllegalStateException("Capture failed, reason " + failure.getReason()));
            }
        }, null));
    }
}
