// Stand-in for com.samsung.android.sdk.camera.SCameraMetadata of the Samsung Camera SDK, which no registry
// serves. Its constants carry the values of android.hardware.camera2.CameraMetadata, which the SDK
// mirrors.
package com.samsung.android.sdk.camera;

import android.hardware.camera2.CameraMetadata;

public abstract class SCameraMetadata {
    public static final int CONTROL_AE_MODE_OFF = CameraMetadata.CONTROL_AE_MODE_OFF;
    public static final int CONTROL_AE_MODE_ON = CameraMetadata.CONTROL_AE_MODE_ON;
    public static final int CONTROL_AE_MODE_ON_ALWAYS_FLASH = CameraMetadata.CONTROL_AE_MODE_ON_ALWAYS_FLASH;
    public static final int CONTROL_AE_MODE_ON_AUTO_FLASH = CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH;
    public static final int CONTROL_AE_PRECAPTURE_TRIGGER_IDLE = CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE;
    public static final int CONTROL_AE_PRECAPTURE_TRIGGER_START = CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_START;
    public static final int CONTROL_AE_STATE_CONVERGED = CameraMetadata.CONTROL_AE_STATE_CONVERGED;
    public static final int CONTROL_AE_STATE_FLASH_REQUIRED = CameraMetadata.CONTROL_AE_STATE_FLASH_REQUIRED;
    public static final int CONTROL_AF_MODE_AUTO = CameraMetadata.CONTROL_AF_MODE_AUTO;
    public static final int CONTROL_AF_MODE_CONTINUOUS_PICTURE = CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE;
    public static final int CONTROL_AF_MODE_CONTINUOUS_VIDEO = CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_VIDEO;
    public static final int CONTROL_AF_MODE_OFF = CameraMetadata.CONTROL_AF_MODE_OFF;
    public static final int CONTROL_AF_STATE_FOCUSED_LOCKED = CameraMetadata.CONTROL_AF_STATE_FOCUSED_LOCKED;
    public static final int CONTROL_AF_STATE_NOT_FOCUSED_LOCKED = CameraMetadata.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED;
    public static final int CONTROL_AF_TRIGGER_CANCEL = CameraMetadata.CONTROL_AF_TRIGGER_CANCEL;
    public static final int CONTROL_AF_TRIGGER_START = CameraMetadata.CONTROL_AF_TRIGGER_START;
    public static final int CONTROL_AWB_MODE_AUTO = CameraMetadata.CONTROL_AWB_MODE_AUTO;
    public static final int CONTROL_AWB_MODE_CLOUDY_DAYLIGHT = CameraMetadata.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT;
    public static final int CONTROL_AWB_MODE_DAYLIGHT = CameraMetadata.CONTROL_AWB_MODE_DAYLIGHT;
    public static final int CONTROL_AWB_MODE_FLUORESCENT = CameraMetadata.CONTROL_AWB_MODE_FLUORESCENT;
    public static final int CONTROL_AWB_MODE_INCANDESCENT = CameraMetadata.CONTROL_AWB_MODE_INCANDESCENT;
    public static final int CONTROL_AWB_MODE_SHADE = CameraMetadata.CONTROL_AWB_MODE_SHADE;
    public static final int CONTROL_MODE_AUTO = CameraMetadata.CONTROL_MODE_AUTO;
    public static final int CONTROL_VIDEO_STABILIZATION_MODE_OFF = CameraMetadata.CONTROL_VIDEO_STABILIZATION_MODE_OFF;
    public static final int CONTROL_VIDEO_STABILIZATION_MODE_ON = CameraMetadata.CONTROL_VIDEO_STABILIZATION_MODE_ON;
    public static final int FLASH_MODE_OFF = CameraMetadata.FLASH_MODE_OFF;
    public static final int FLASH_MODE_SINGLE = CameraMetadata.FLASH_MODE_SINGLE;
    public static final int FLASH_MODE_TORCH = CameraMetadata.FLASH_MODE_TORCH;
    public static final int LENS_OPTICAL_STABILIZATION_MODE_OFF = CameraMetadata.LENS_OPTICAL_STABILIZATION_MODE_OFF;
    public static final int LENS_OPTICAL_STABILIZATION_MODE_ON = CameraMetadata.LENS_OPTICAL_STABILIZATION_MODE_ON;
    public static final int REQUEST_AVAILABLE_CAPABILITIES_MANUAL_SENSOR = CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_MANUAL_SENSOR;
    public static final int REQUEST_AVAILABLE_CAPABILITIES_RAW = CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_RAW;
}
