package com.miderex.pictar.camera.camera2rx;

import android.hardware.camera2.CameraDevice;

/**
 * A camera that could not be opened or failed while open; the reason carries the camera2 error.
 */
public class OpenCameraException extends Exception {

    public enum Reason {
        ERROR_OPENING_CAMERA,
        ERROR_CAMERA_IN_USE,
        ERROR_MAX_CAMERAS_IN_USE,
        ERROR_CAMERA_DISABLED,
        ERROR_CAMERA_DEVICE,
        ERROR_CAMERA_SERVICE;

        /**
         * Maps a CameraDevice.StateCallback error code; an unknown code counts as an opening error.
         */
        static Reason getReason(int error) {
            // The five SDK error codes map one to one; ERROR_OPENING_CAMERA also covers open
            // failures that throw and so carry no code.
            switch (error) {
                case CameraDevice.StateCallback.ERROR_CAMERA_IN_USE:
                    return ERROR_CAMERA_IN_USE;
                case CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE:
                    return ERROR_MAX_CAMERAS_IN_USE;
                case CameraDevice.StateCallback.ERROR_CAMERA_DISABLED:
                    return ERROR_CAMERA_DISABLED;
                case CameraDevice.StateCallback.ERROR_CAMERA_DEVICE:
                    return ERROR_CAMERA_DEVICE;
                case CameraDevice.StateCallback.ERROR_CAMERA_SERVICE:
                    return ERROR_CAMERA_SERVICE;
                default:
                    return ERROR_OPENING_CAMERA;
            }
        }
    }

    /**
     * Never null, because the constructor dereferences the reason.
     */
    private final Reason reason;

    public OpenCameraException(Reason reason) {
        // The message is the constant's name, so a log shows e.g. ERROR_CAMERA_IN_USE. A null
        // reason throws here.
        super(reason.name());
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}
