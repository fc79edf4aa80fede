/*
 * A factory builds one waiter for auto-focus and one for auto-exposure. They differ only in the
 * trigger key and value they send and the result key and states they watch. waitForConverge turns
 * this into a Single that fires the trigger once, then polls with plain captures, one in flight at
 * a time, until a result shows a ready state or the timeout expires.
 */
package com.miderex.pictar.camera.camera2rx;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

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
     * The timeout counts from subscription and covers the trigger and every poll together.
     */
    private static final int TIMEOUT_SECONDS = 3;

    private final CaptureRequest.Key<Integer> requestTriggerKey;
    private final int requestTriggerStartValue;
    private final CaptureResult.Key<Integer> resultStateKey;
    private final List<Integer> resultReadyStates;

    private ConvergeWaiter(CaptureRequest.Key<Integer> requestTriggerKey, int requestTriggerStartValue,
                           CaptureResult.Key<Integer> resultStateKey, List<Integer> resultReadyStates) {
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
                                                               CaptureRequest.Builder builder) {
        // The plain request is built before the trigger is set, so polling frames do not fire it
        // again. The builder still holds the trigger value after this method returns.
        CaptureRequest previewRequest = builder.build();
        builder.set(requestTriggerKey, requestTriggerStartValue);
        CaptureRequest triggerRequest = builder.build();

        // The trigger's own result is checked first. defer plus repeat then issues a new capture
        // only after the previous one completes, and firstOrError disposes the loop at the first
        // ready result.
        return CameraRxWrapper.fromCapture(captureResultParams.session, triggerRequest)
                .concatWith(Observable.defer(() -> CameraRxWrapper.fromCapture(captureResultParams.session, previewRequest)).repeat())
                .filter(this::isConverged)
                .timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS, Observable.just(captureResultParams))
                .firstOrError();
    }

    private boolean isConverged(CameraRxWrapper.CaptureSessionData data) {
        Integer state = data.result.get(resultStateKey);
        // A null state counts as converged, so a device that reports no state finishes on the
        // trigger's result.
        return state == null || resultReadyStates.contains(state);
    }

    static class Factory {
        /**
         * The two locked states both end the wait, so the lock completes whether or not focus was
         * achieved.
         */
        static ConvergeWaiter createAutoFocusConvergeWaiter() {
            return new ConvergeWaiter(
                    CaptureRequest.CONTROL_AF_TRIGGER,
                    CaptureRequest.CONTROL_AF_TRIGGER_START,
                    CaptureResult.CONTROL_AF_STATE,
                    Arrays.asList(CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED,
                            CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED));
        }

        /**
         * FLASH_REQUIRED ends the wait as well as CONVERGED, because exposure has settled even
         * though the scene needs flash.
         */
        static ConvergeWaiter createAutoExposureConvergeWaiter() {
            return new ConvergeWaiter(
                    CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                    CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START,
                    CaptureResult.CONTROL_AE_STATE,
                    Arrays.asList(CaptureResult.CONTROL_AE_STATE_CONVERGED,
                            CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED));
        }
    }
}
