/*
 * Defines how the camera preview screen and its presenter talk to each other. The fragment
 * implements View and forwards its lifecycle callbacks and arrow presses to a UserActionsListener.
 * View offers the filter, guideline and constraint-layout operations that can be called back on
 * the screen.
 */
package com.miderex.pictar.screens.camerapreview;

import android.content.Context;
import android.os.Bundle;

import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.camera.AutoFitTextureView;

import java.io.File;

public interface CameraPreviewContract {
  /**
   * Filter values go to both texture views, guideline moves take a fraction of the layout, and any
   * ConstraintSet edit should sit between cloneFatherLayout and applyToFatherLayout.
   */
  interface View {
    Context context();

    void increaseContainerSize();

    void decreaseContainerSize();

    void changeFilter(Integer orientation);

    void setFilterSecondParamFloat(Float param2);

    void setFilterFirstParamFloat(Float param1);

    float getMoveCounterX();

    float getMoveCounterY();

    void moveGuidLineY(float percent);

    void moveGuidLineX(float percent);

    void cloneFatherLayout();

    void applyToFatherLayout();
  }

  /**
   * During view creation the fragment calls initCamera first, then attach, then onCreate; later
   * calls follow the fragment lifecycle.
   */
  interface UserActionsListener {

    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onStop();

    void attach();

    void onDestroy();

    void initCamera(File storageDir, Context context, AutoFitTextureView tvCameraPreview,
                    AutoFitTextureView renderBitmapSurface, boolean isShownFromTutorial);

    void onResume();

    void onPause();

    CameraActionsManager getCameraActionsManager();

    void onSaveInstanceState(Bundle outState);

    float getPrefsViewFinderMarginX();

    float getPrefsViewFinderMarginY();

    void emitXLocationChange(float diff);

    void emitYLocationChange(float diff);

    void changePreviewLocationX(float locationX);

    void changePreviewLocationY(float locationY);

    /**
     * The fragment passes the candidate counter value and true for X moves. It applies the step
     * only when this returns true.
     */
    boolean checkStepDeviation(float new_preview_margins, boolean is_x_move);

    void saveCameraPreviewLocation();
  }
}
