/*
 * Three callbacks for a drag-up layout, each taking a vertical position or offset.
 */
package com.miderex.pictar.screens.mainscreen;

public interface DragUpLayoutListener {

  void closeAndOpenFully(float Y, boolean down);

  boolean checkStartTouching(float YDiff);

  void stickLayoutToFingerMoving(float y);
}
