/*
 * Mutable holder for the capture settings of a camera session, started from fixed defaults and
 * changed through setters; the ISO and shutter setters return this so calls can chain. Shutter
 * speed is filled lazily: while it is zero, the getter asks the injected LocalData to convert a
 * stored shutter position into a value and caches the result. The constructor injects itself
 * through the application component, so it must run after PictarApplication.onCreate.
 */
package com.miderex.pictar.camera;

import android.graphics.Point;
import android.util.Size;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.repository.LocalData;

import javax.inject.Inject;

public class CurrentCaptureSettings {

    @Inject
    LocalData prefs;
    private int iso;
    private long shutterSpeed;
    private float zoom;
    private Point exposurePoint;
    private Point focusPoint;
    private float manualFocusValue;
    /**
     * cameraMode, flashMode, exposureCompensation and whiteBalanceMode stay null until set, so
     * their getters can return null and unboxing those values throws.
     */
    private Integer cameraMode;
    private Integer flashMode;
    private Integer exposureCompensation;
    private Integer whiteBalanceMode;
    private Size aspectRatio;
    private Boolean faceDetectionEnabled;

    public CurrentCaptureSettings() {
        iso = 100;
        zoom = 1;
        exposurePoint = new Point(-1, -1);
        focusPoint = new Point(-1, -1);
        // The default 16:9 is the same size that aspect ratio id 2 produces.
        aspectRatio = new Size(16, 9);
        faceDetectionEnabled = false;
        PictarApplication.getAppComponent().inject(this);
    }

    public int getIso() {
        return iso;
    }

    public CurrentCaptureSettings setIso(int iso) {
        this.iso = iso;
        return this;
    }

    public long getShutterSpeed() {
        // Zero doubles as not yet set, so explicitly setting 0 makes the next get reload the value
        // from LocalData; a non-zero result is cached after the first call.
        if (shutterSpeed == 0)
            shutterSpeed = prefs.convertShutterPositionToValue();
        return shutterSpeed;
    }

    public CurrentCaptureSettings setShutterSpeed(long shutterSpeed) {
        this.shutterSpeed = shutterSpeed;
        return this;
    }

    public float getZoom() {
        return zoom;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public Point getExposurePoint() {
        return exposurePoint;
    }

    public void setExposurePoint(Point exposurePoint) {
        this.exposurePoint = exposurePoint;
    }

    public Point getFocusPoint() {
        return focusPoint;
    }

    public void setFocusPoint(Point focusPoint) {
        this.focusPoint = focusPoint;
    }

    public Integer getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(Integer flashMode) {
        this.flashMode = flashMode;
    }

    public Integer getExposureCompensation() {
        return exposureCompensation;
    }

    public void setExposureCompensation(int exposureCompensation) {
        this.exposureCompensation = exposureCompensation;
    }

    public Integer getCameraMode() {
        return cameraMode;
    }

    public void setCameraMode(Integer cameraMode) {
        this.cameraMode = cameraMode;
    }

    public Size getAspectRatio() {
        return aspectRatio;
    }

    /**
     * A null id throws NullPointerException when the switch unboxes it. Ids outside 1 to 3 throw
     * IllegalArgumentException and leave the old ratio in place; for example, id 1 gives Size(4,
     * 3) and id 3 gives Size(1, 1).
     */
    public void setAspectRatio(Integer aspectRatioId) {
        this.aspectRatio = convertAspectRatioIntegerToSize(aspectRatioId);
    }

    private Size convertAspectRatioIntegerToSize(Integer aspectRatioId) {
        switch (aspectRatioId) {
            case 1:
                return new Size(4, 3);
            case 2:
                return new Size(16, 9);
            case 3:
                return new Size(1, 1);
            default:
                throw new IllegalArgumentException("illegal aspect ratio");
        }
    }

    public Integer getWhiteBalanceMode() {
        return whiteBalanceMode;
    }

    public void setWhiteBalanceMode(Integer whiteBalanceMode) {
        this.whiteBalanceMode = whiteBalanceMode;
    }

    public float getManualFocusValue() {
        return manualFocusValue;
    }

    public void setManualFocusValue(float manualFocusValue) {
        this.manualFocusValue = manualFocusValue;
    }

    public Boolean isFaceDetectionEnabled() {
        return faceDetectionEnabled;
    }

    public void setFaceDetectionEnabled(Boolean faceDetectionEnabled) {
        this.faceDetectionEnabled = faceDetectionEnabled;
    }
}
