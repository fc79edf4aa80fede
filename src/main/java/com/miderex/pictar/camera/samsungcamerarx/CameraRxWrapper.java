package com.miderex.pictar.camera.samsungcamerarx;

import android.hardware.camera2.CameraAccessException;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.Surface;

import com.samsung.android.sdk.camera.SCameraCaptureSession;
import com.samsung.android.sdk.camera.SCameraDevice;
import com.samsung.android.sdk.camera.SCameraManager;
import com.samsung.android.sdk.camera.SCaptureRequest;
import com.samsung.android.sdk.camera.SCaptureResult;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * Turns the Samsung camera SDK callbacks (device state, session state, capture results) into
 * Observables. Nothing is opened or captured until the returned Observable is subscribed to.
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
        public final SCameraCaptureSession session;
        public final SCaptureRequest request;
        public final SCaptureResult result;

        CaptureSessionData(SCameraCaptureSession session, SCaptureRequest request, SCaptureResult result) {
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
     * stream). A disconnected device is closed; a device error closes it and fails the stream
     * with an OpenCameraException.
     */
    static Observable<Pair<DeviceStateEvents, SCameraDevice>> openCamera(String cameraId, SCameraManager cameraManager, Handler handler) {
        // Observable.create runs this body once per subscriber, so every subscription opens the
        // camera again with its own callback.
        return Observable.create(emitter -> {
            try {
                cameraManager.openCamera(cameraId, new SCameraDevice.StateCallback() {
                    @Override
                    public void onOpened(SCameraDevice cameraDevice) {
                        emitter.onNext(new Pair<>(DeviceStateEvents.ON_OPENED, cameraDevice));
                    }

                    @Override
                    public void onClosed(SCameraDevice cameraDevice) {
                        emitter.onNext(new Pair<>(DeviceStateEvents.ON_CLOSED, cameraDevice));
                        // Completion comes only after ON_CLOSED, so subscribers always see the
                        // close event before the stream ends.
                        emitter.onComplete();
                    }

                    @Override
                    public void onDisconnected(SCameraDevice cameraDevice) {
                        // A disconnect is not reported as an error. Closing the device is expected
                        // to reach onClosed, which emits ON_CLOSED and completes.
                        cameraDevice.close();
                    }

                    @Override
                    public void onError(SCameraDevice cameraDevice, int error) {
                        cameraDevice.close();
                        // tryOnError drops the error if the stream has already ended, instead of
                        // passing it to the global RxJava error handler.
                        emitter.tryOnError(new OpenCameraException(OpenCameraException.Reason.getReason(error)));
                    }
                }, handler);
            } catch (CameraAccessException | SecurityException | IllegalArgumentException e) {
                // Exceptions thrown while opening carry no error code, so they all map to
                // ERROR_OPENING_CAMERA.
                emitter.tryOnError(new OpenCameraException(OpenCameraException.Reason.ERROR_OPENING_CAMERA));
            }
        });
    }

    /**
     * Emits ON_CONFIGURED with the session, then ON_CLOSED when it is closed (which completes the
     * stream). A failed configuration fails the stream. The callbacks arrive on the subscribing
     * thread's looper.
     */
    static Observable<Pair<CaptureSessionStateEvents, SCameraCaptureSession>> createCaptureSession(SCameraDevice cameraDevice, List<Surface> surfaceList) {
        return Observable.create(emitter -> cameraDevice.createCaptureSession(surfaceList, new SCameraCaptureSession.StateCallback() {
            @Override
            public void onConfigured(SCameraCaptureSession session) {
                emitter.onNext(new Pair<>(CaptureSessionStateEvents.ON_CONFIGURED, session));
            }

            @Override
            public void onConfigureFailed(SCameraCaptureSession session) {
                emitter.tryOnError(new IllegalStateException("Capture session configuration failed"));
            }

            @Override
            public void onClosed(SCameraCaptureSession session) {
                emitter.onNext(new Pair<>(CaptureSessionStateEvents.ON_CLOSED, session));
                emitter.onComplete();
            }
        }, new Handler(Looper.myLooper())));
    }

    /**
     * Callback for a repeating request: every completed frame goes into the given subject. Failed
     * frames are skipped, so one dropped frame does not end the preview streams.
     */
    static SCameraCaptureSession.CaptureCallback createPreviewCallback(PublishSubject<CaptureSessionData> captureSessionData) {
        return new SCameraCaptureSession.CaptureCallback() {
            @Override
            public void onCaptureCompleted(SCameraCaptureSession session, SCaptureRequest request, SCaptureResult result) {
                // Only onNext is called here. The subject is never completed or failed by this
                // callback, so one session can feed it for many frames.
                captureSessionData.onNext(new CaptureSessionData(session, request, result));
            }
        };
    }

    /**
     * Runs one capture; emits its data once it completes, or fails when the capture fails.
     */
    static Observable<CaptureSessionData> fromCapture(SCameraCaptureSession session, SCaptureRequest request) {
        // Each subscription submits exactly one capture. Emitting once and completing lets
        // concatWith and repeat chain captures one after another.
        return Observable.create(emitter -> session.capture(request, new SCameraCaptureSession.CaptureCallback() {
            @Override
            public void onCaptureCompleted(SCameraCaptureSession session, SCaptureRequest request, SCaptureResult result) {
                emitter.onNext(new CaptureSessionData(session, request, result));
                emitter.onComplete();
            }

            @Override
            public void onCaptureFailed(SCameraCaptureSession session, SCaptureRequest request, int reason) {
                // The failure reason code goes only into the message. The stream ends with an
                // IllegalStateException.
                emitter.tryOnError(new IllegalStateException("Capture failed, reason " + reason));
            }
        }, null));
    }
}
