/*
 * Chooses the camera backend from a manufacturer name: null gives null, "samsung" in any letter
 * case gives the Samsung controller, and any other name gives the Camera2 controller.
 */
package com.miderex.pictar.camera;

import com.miderex.pictar.camera.camera2rx.Camera2Controller;
import com.miderex.pictar.camera.samsungcamerarx.SamsungCameraController;

public class CameraControllerFactory {
    private static final String SAMSUNG = "samsung";

    public static CameraControllerAPI getCameraController(String deviceManufacturer) {
        if (deviceManufacturer == null)
            return null;
        else if (!deviceManufacturer.equalsIgnoreCase(SAMSUNG))
            return new Camera2Controller();
        else
            return new SamsungCameraController();
    }
}
