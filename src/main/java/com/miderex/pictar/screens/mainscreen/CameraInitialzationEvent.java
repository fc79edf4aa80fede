/*
 * Wraps one flag, set at construction and never changed, telling whether camera initialization
 * succeeded or finished.
 */
package com.miderex.pictar.screens.mainscreen;

public class CameraInitialzationEvent {

  private boolean cameraInitialization = false;

  public CameraInitialzationEvent(boolean cameraInitialization) {
    this.cameraInitialization = cameraInitialization;
  }

  public boolean getCameraInitialization() {
    return cameraInitialization;
  }
}
