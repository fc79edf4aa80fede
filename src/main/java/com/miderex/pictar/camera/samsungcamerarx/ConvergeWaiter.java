/*
 * Drives an auto-focus or auto-exposure routine through capture requests. waitForConverge builds a
 * triggered and an untriggered request from the caller's builder and chains captures on the given
 * session, isConverged judges each result, and a Factory method supplies the request key, start
 * value, result key and ready states for each routine.
 */
package com.miderex.pictar.camera.samsungcamerarx;

import com.samsung.android.sdk.camera.SCameraMetadata;
import com.samsung.android.sdk.camera.SCaptureRequest;
import com.samsung.android.sdk.camera.SCaptureResult;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts an auto-focus or auto-exposure trigger and waits until the camera reports that the state
 * has converged (or gives up after a timeout and goes on with the last frame).
 */
public class ConvergeWaiter {

    /**
     * Measured from subscription until the first result that passes the filter; past it the wait
     * ends with the data passed in, not a new frame.
     */
    private static final int TIMEOUT_SECONDS = 3;

    private final SCaptureRequest.Key<Integer> requestTriggerKey;
    private final int requestTriggerStartValue;
    private final SCaptureResult.Key<Integer> resultStateKey;
    private final List<Integer> resultReadyStates;

    private ConvergeWaiter(SCaptureRequest.Key<Integer> requestTriggerKey, int requestTriggerStartValue,
                           SCaptureResult.Key<Integer> resultStateKey, List<Integer> resultReadyStates) {
        this.requestTriggerKey = requestTriggerKey;
        this.requestTriggerStartValue = requestTriggerStartValue;
        this.resultStateKey = resultStateKey;
        this.resultReadyStates = resultReadyStates;
    }

    /**
     * Sends the trigger once, then captures the untriggered request frame by frame until the state
     * is one of the ready states. A device that reports no state counts as converged.
     */
    Single<CameraRxWrapper.CaptureSessionData> waitForConverge(CameraRxWrapper.CaptureSessionData captureResultParams,
                                                               SCaptureRequest.Builder builder) {
        // Built before the trigger is set, so the repeated frames carry no trigger; the caller's
        // builder keeps the trigger value afterwards.
        SCaptureRequest previewRequest = builder.build();
        builder.set(requestTriggerKey, requestTriggerStartValue);
        SCaptureRequest triggerRequest = builder.build();

        // Each repeat subscribes afresh only after the previous capture completes, so frames run
        // one at a time. firstOrError disposes the chain at the first ready frame, which may be
        // the trigger frame itself, and a failed capture fails the Single.
        return CameraRxWrapper.fromCapture(captureResultParams.session, triggerRequest)
                .concatWith(Observable.defer(() -> CameraRxWrapper.fromCapture(captureResultParams.session, previewRequest)).repeat())
                .filter(this::isConverged)
                .timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS, Observable.just(captureResultParams))
                .firstOrError();
    }

    private boolean isConverged(CameraRxWrapper.CaptureSessionData data) {
        Integer state = data.result.get(resultStateKey);
        return state == null || resultReadyStates.contains(state);
    }

    static class Factory {
        /**
         * Both locked states end the wait, whether focus succeeded or not.
         */
        static ConvergeWaiter createAutoFocusConvergeWaiter() {
            return new ConvergeWaiter(
                    SCaptureRequest.CONTROL_AF_TRIGGER,
                    SCameraMetadata.CONTROL_AF_TRIGGER_START,
                    SCaptureResult.CONTROL_AF_STATE,
                    Arrays.asList(SCameraMetadata.CONTROL_AF_STATE_FOCUSED_LOCKED,
                            SCameraMetadata.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED));
        }

        /**
         * A frame that needs flash also ends the wait.
         */
        static ConvergeWaiter createAutoExposureConvergeWaiter() {
            return new ConvergeWaiter(
                    SCaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                    SCameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_START,
                    SCaptureResult.CONTROL_AE_STATE,
                    Arrays.asList(SCameraMetadata.CONTROL_AE_STATE_CONVERGED,
                            SCameraMetadata.CONTROL_AE_STATE_FLASH_REQUIRED));
        }
    }
}
