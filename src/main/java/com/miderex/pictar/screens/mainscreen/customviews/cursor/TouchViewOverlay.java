/*
 * Draws a camera-preview overlay with a focus cursor, a light cursor and a pinch-zoom indicator,
 * and publishes their positions and zoom level through RxJava PublishSubjects that outside code
 * subscribes to. Touches go through onTouchEvent, which hit-tests the cursors, moves them by
 * finger deltas, clamps them with checkIfCursorOutOfBalance and emits coordinates on release
 * through updateCursorsLocation. Pinches reach mScaleFactor through the nested ScaleListener.
 * Outside callers switch the cursor mode, hide or show the cursors, report orientation changes,
 * and report focus through focusTouched, focusAnimation and afterTimer, which drive a swing
 * animation and blue icons in onDraw. cursorMode and screenUntouched are static, so all instances
 * share them, and setPrefs and setDragUpListener must be called before showCursor and touch
 * handling use those fields.
 */
package com.miderex.pictar.screens.mainscreen.customviews.cursor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.TextView;

import com.miderex.pictar.R;
import com.miderex.pictar.camera.DrawingMeteringRec;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.mainscreen.DragUpLayoutListener;
import com.miderex.pictar.utils.ScreenOrientation;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import static com.miderex.pictar.screens.mainscreen.customviews.cursor.CustomCursor.BLUE;
import static com.miderex.pictar.screens.mainscreen.customviews.cursor.CustomCursor.SEPARATED_WHITE_LIGHT;
import static com.miderex.pictar.screens.mainscreen.customviews.cursor.CustomCursor.TRANSPARENT;
import static com.miderex.pictar.screens.mainscreen.customviews.cursor.CustomCursor.WHITE;

@SuppressWarnings("WeakerAccess")
public class TouchViewOverlay extends View {
    /**
     * Values for the static cursorMode; defineImage, onDraw, focusTouched and afterTimer test it
     * to decide which cursor's drawable may change, and only MODE_BOTH_CURSORS lets a release
     * split joined cursors or snap separated ones back together.
     */
    public static final int MODE_BOTH_CURSORS = 1;
    public static final int MODE_ONLY_FOCUS = 2;
    public static final int MODE_ONLY_EXPOSURE = 3;
    public static final int MODE_NO_CURSORS = 4;
    public static final float SCALE_CURSOR_FACTOR = 1.2f;
    public static final int DEF_STYLE = 0;
    public static final int INIT_X_POINT = -1, INIT_Y_POINT = -1;
    private static final int INVALID_POINTER_ID = -1;
    public static final int TOUCH_AREA_PADDING = 20;
    private static final int ROTATION_ANGLE = 80;
    public static final int FOCUS_ROTATION_ACCELERATION = 8;
    /**
     * Factors for getZoomScalar, which maps mScaleFactor from 1..2 to a displayed zoom of 1..10;
     * for example 1.5 gives 1 + 0.5 * 9 / 1 = 5.5.
     */
    public static final int TOP_SCALAR = 9, UNDER_SCALAR = 1;
    /**
     * Values of touchArea and nowMoving; -1 is also the "none" value, so touchArea == -1 and
     * STATE_NOTHING_TOUCHED mean the same in onTouchEvent.
     */
    public static final int STATE_FOCUS_TOUCHED = 0, STATE_LIGHT_TOUCHED = 1, STATE_BOTH_TOUCHED = 2;
    public static final int STATE_NOTHING_TOUCHED = -1, STROKE_WIDTH = 5, POINTER_INDEX = 0;
    /**
     * Delay after the last zoom change before zoomRunnable hides the zoom indicator; each change
     * cancels the pending hide and posts a new one.
     */
    public static final int ZOOM_DELAY_MILLIS = 2000;
    /**
     * How long a press must last before actionDownCalled turns true, which lets the following
     * release split joined cursors.
     */
    public static final int FOCUS_DELAY_MILLIS = 50;
    /**
     * Static, so shared by all instances; true until a touch or focus report first shows the
     * cursors, and set back to true by hideCursor.
     */
    private static boolean screenUntouched = true;
    /**
     * Static and shared across instances; it starts at 0, which matches no MODE constant, so
     * defineImage then treats both cursors as visible.
     */
    private static int cursorMode;
    /**
     * Runs the press timer behind actionDownCalled; onTouchEvent clears all its callbacks to
     * cancel that timer.
     */
    private final Handler focusViewsSeparationHandler = new Handler();
    /**
     * Only zoomRunnable is ever posted here, so clearing all callbacks just cancels the pending
     * hide.
     */
    private final Handler zoomVisibilityHandler = new Handler();
    private DragUpLayoutListener dragUpListener;
    private CustomCursor focus, light;
    private CustomZoom zoom;
    private LocalData prefs;
    public static final float SCALE_MIN = 1f;
    public static final float SCALE_MAX = 2f;
    private int screenWidth, screenHeight;
    private PublishSubject<Float> zoomObservable;
    private PublishSubject<Point> focusObservable, focusAndExposureObservable, exposureObservable;
    private PublishSubject<Boolean> tapFocusObservable;
    /**
     * Origins of the next move delta for the focus and light cursors; while the cursors are
     * joined, lLastTouch is kept equal to fLastTouch.
     */
    private Position fLastTouch, lLastTouch;
    public boolean isFocusTouched = false;
    /**
     * Current drawing rotation in degrees and the base angle of the orientation; the focus
     * animation swings angle around origAngle.
     */
    int angle = 0, origAngle;
    /**
     * When true, onTouchEvent never moves cursors and at most forwards drag gestures to the filter
     * layout.
     */
    private boolean disabled = false;
    /**
     * Hides the zoom indicator and redraws; posted by ScaleListener.onScale and resizeZoomBox.
     */
    private final Runnable zoomRunnable = new Runnable() {
        @Override
        public void run() {
            zoom.setZoom(false);
            invalidate();
        }
    };
    /**
     * Set by focusAnimation; while true, onDraw steps the swing animation until its return leg
     * ends.
     */
    private boolean focus_enabled = false;

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    // ================================================================================================
    //                                         Variables section
    // ================================================================================================
    /**
     * ID of the pointer in the motion event.
     */
    private int mActivePointerId = INVALID_POINTER_ID;
    /**
     * Determines which view is touched in order to know which view is to be moved
     * in the following touch events. This is being set at onTouchEvent.
     */
    private int touchArea = -1;
    /**
     * Determines the current icon for calculating location difference in the next
     * event.
     */
    private int nowMoving = -1;
    /**
     * The current scale factor. 1.0 means no scale.
     * Scale factor can be changed by {@link ScaleListener}
     */
    private float mScaleFactor = 1.f;

    /**
     * showCursor reads prefs without a check, so this must be set before it is called.
     */
    public void setPrefs(LocalData prefs) {
        this.prefs = prefs;
    }

    /**
     * Highest displayed zoom for which onDraw still draws the zoom box and text; ScaleListener
     * caps getZoomScalar at 10, so pinches alone never exceed this default.
     */
    private Float maximumZoom = 10F;

    /**
     * Delegates to the three-argument constructor, which builds the cursors, subjects and
     * detector, then hides both cursors, which the three-argument constructor alone does not do.
     */
    public TouchViewOverlay(Context context) {
        this(context, null, DEF_STYLE);
        setWillNotDraw(false);
        updateScreenSize();
        defineImage(TRANSPARENT, TRANSPARENT);
    }

    // ===========================================================
    // Screen dimensions
    // ===========================================================

    public void setMaximumZoom(Float maximumZoom) {
        this.maximumZoom = maximumZoom;
    }

    /**
     * Reads the whole display's pixel size from system resources, not this view's size; the
     * constructor and resetCursors centre the cursors with it.
     */
    private void updateScreenSize() {
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    private void defineImage(int focusID, int lightID) {
        // A cursor's drawable is updated when the current mode shows that cursor. TRANSPARENT is
        // always applied, so hiding works in every mode.
        if ((cursorMode != MODE_ONLY_EXPOSURE && cursorMode != MODE_NO_CURSORS) || focusID == TRANSPARENT)
            focus.updateDrawable(focusID);
        if ((cursorMode != MODE_ONLY_FOCUS && cursorMode != MODE_NO_CURSORS) || lightID == TRANSPARENT)
            light.updateDrawable(lightID);
        // Every call also places the zoom text for portrait at scale 1, which is why
        // onOrientationChange reapplies the real orientation after resetCursors.
        zoom.updateZoomTextPosition(ScreenOrientation.PORTRAIT, 1f);
    }

    /**
     * Same as the one-argument constructor, passing the XML attributes on; the cursors end up
     * hidden.
     */
    public TouchViewOverlay(Context context, AttributeSet attrs) {
        this(context, attrs, DEF_STYLE);
        setWillNotDraw(false);
        updateScreenSize();
        defineImage(TRANSPARENT, TRANSPARENT);
    }

    /**
     * Set on ACTION_DOWN when dragUpListener accepts the start y; move events drag the filter
     * layout only while it is true, and ACTION_UP clears it.
     */
    private boolean filterLayoutCanMove = false;

    public void setDragUpListener(DragUpLayoutListener dragUpListener) {
        this.dragUpListener = dragUpListener;
    }

    /**
     * Shows only the light cursor, with its separated-style drawable, and makes the focus cursor
     * transparent.
     */
    public void onlyExposure() {
        cursorMode = MODE_ONLY_EXPOSURE;
        defineImage(TRANSPARENT, SEPARATED_WHITE_LIGHT);
        invalidate();
    }

    public void onlyFocus() {
        cursorMode = MODE_ONLY_FOCUS;
        defineImage(WHITE, TRANSPARENT);
        invalidate();
    }

    /**
     * Ignored while focus lock is enabled; otherwise true shows both cursors and false hides both
     * by switching to MODE_NO_CURSORS.
     */
    public void setBothCursors(boolean includeExposureCursor) {
        if (isFocusLockEnabled) return;
        if (includeExposureCursor) {
            cursorMode = MODE_BOTH_CURSORS;
            defineImage(WHITE, WHITE);
        } else {
            cursorMode = MODE_NO_CURSORS;
            defineImage(TRANSPARENT, TRANSPARENT);
        }
        invalidate();
    }

    public PublishSubject<Point> getFocusObservable() {
        return focusObservable;
    }

    public void setFocusObservable(PublishSubject<Point> focusObservable) {
        this.focusObservable = focusObservable;
    }

    public PublishSubject<Point> getExposureObservable() {
        return exposureObservable;
    }

    public void setExposureObservable(PublishSubject<Point> exposureObservable) {
        this.exposureObservable = exposureObservable;
    }

    /**
     * Emits getZoomScalar values from pinch steps; returned as Observable, so callers cannot push
     * values through it.
     */
    public Observable<Float> getZoomObservable() {
        return zoomObservable;
    }

    public PublishSubject<Point> getFocusAndExposureObservable() {
        return focusAndExposureObservable;
    }

    public void setFocusAndExposureObservable(PublishSubject<Point> focusAndExposureObservable) {
        this.focusAndExposureObservable = focusAndExposureObservable;
    }

    /**
     * Emits true when a touch places or moves the focus cursor, and false on cancel, on a change
     * of tracked pointer and when a release rejoins the cursors.
     */
    public PublishSubject<Boolean> getTapFocusObservable() {
        return tapFocusObservable;
    }
    // ================================================================================================
    //                                        setters/getters section
    // ================================================================================================

    public void hideCursor() {
        // Hides and rejoins both cursors, resets the touch state and disables gestures; touchable
        // false also stops onTouchEvent from forwarding drags to the filter layout.
        defineImage(TRANSPARENT, TRANSPARENT);
        screenUntouched = true;
        light.setSeparated(false);
        touchArea = -1;
        focus.updateLocation(light);
        disabled = true;
        setFocusTouchZoneTouchable(false);
        // Set after defineImage, which applies TRANSPARENT in any mode, so the order does not
        // change what is hidden.
        cursorMode = MODE_NO_CURSORS;
        invalidate();
    }

    private boolean isTouchable;

    public void setFocusTouchZoneTouchable(boolean touchable) {
        isTouchable = touchable;
    }


    /**
     * Re-enables gestures unless prefs report current mode 7 together with focus mode 2; the touch
     * zone is made touchable either way, so drags reach the filter layout even while disabled.
     */
    public void showCursor() {
        if (!(prefs.getCurrentMode() == 7 && prefs.getCurrentFocusMode() == 2))
            disabled = false;
        setFocusTouchZoneTouchable(true);
    }
    // ================================================================================================
    //                                         Event handling section
    // ================================================================================================

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While disabled the event can only drive the filter layout drag, and only when touchable;
        // true is returned in every case so the view keeps receiving the gesture.
        if (disabled) {
            if (!isTouchable) return true;
            makeFilterLayoutTouchEvent(event);
            return true;
        }
        // Feeding the scale detector before the switch lets isInProgress reflect this event when
        // ACTION_MOVE checks it.
        mScaleDetector.onTouchEvent(event);
        // The first touch after the cursors were hidden or reset shows both cursors joined.
        if (screenUntouched) {
            screenUntouched = false;
            light.setSeparated(false);
            defineImage(WHITE, WHITE);
        }
        // Hit-tests both cursors at the event point; touchArea becomes FOCUS, LIGHT, BOTH when the
        // point lies over both, or NOTHING.
        touchArea = STATE_NOTHING_TOUCHED;
        if (focus.isTouched(event.getX(), event.getY()))
            touchArea = STATE_FOCUS_TOUCHED;
        if (light.isTouched(event.getX(), event.getY()))
            if (touchArea == STATE_FOCUS_TOUCHED)
                touchArea = STATE_BOTH_TOUCHED;
            else
                touchArea = STATE_LIGHT_TOUCHED;
        mScaleDetector.onTouchEvent(event);

        final int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // Restarts the press timer, so actionDownCalled turns true only after
                // FOCUS_DELAY_MILLIS; posReset false makes later emissions report real positions
                // again instead of (-1, -1).
                actionDownCalled = false;
                posReset = false;
                focusViewsSeparationHandler.postDelayed(() -> actionDownCalled = true, FOCUS_DELAY_MILLIS);
                final float x = event.getX();
                final float y = event.getY();
                // Tracks the first pointer's id so moves keep following it when other fingers
                // join; ACTION_POINTER_UP hands tracking to another pointer.
                mActivePointerId = event.getPointerId(POINTER_INDEX);
                // Only becomes true while focus lock is enabled; onDraw then stops rotating and
                // scaling the cursors.
                setIsFocusLockTapped(true);
                // Joined cursors move together, and lLastTouch copies fLastTouch so both deltas
                // start from the same point.
                if (!light.isSeparated()) {
                    nowMoving = STATE_BOTH_TOUCHED;
                    fLastTouch.setPos(x, y);
                    lLastTouch.setPos(fLastTouch);
                    setTapFocusObservable(true);
                    // A press away from the cursors jumps the joined pair to the finger and
                    // cancels the press timer, so only a press on a cursor can split them.
                    if (touchArea == -1) {
                        focus.updateLocation(fLastTouch);
                        light.updateLocation(focus);
                        focusViewsSeparationHandler.removeCallbacksAndMessages(null);
                    }
                } else { //cursor separate
                    // Separated cursors: a pressed cursor becomes the moving one, but if the other
                    // cursor is still marked as moving, that other cursor jumps to the finger
                    // instead.
                    if (touchArea == STATE_FOCUS_TOUCHED) {
                        if (nowMoving == STATE_LIGHT_TOUCHED) {
                            lLastTouch.setPos(x, y);
                            light.updateLocation(lLastTouch);
                        } else {
                            nowMoving = STATE_FOCUS_TOUCHED;
                            fLastTouch.setPos(x, y);
                            focus.updateLocation(fLastTouch);
                            setTapFocusObservable(true);
                        }
                    }
                    if (touchArea == STATE_LIGHT_TOUCHED) {
                        if (nowMoving == STATE_FOCUS_TOUCHED) {
                            fLastTouch.setPos(x, y);
                            focus.updateLocation(fLastTouch);
                            setTapFocusObservable(true);
                        } else {
                            nowMoving = STATE_LIGHT_TOUCHED;
                            lLastTouch.setPos(x, y);
                            light.updateLocation(lLastTouch);
                        }
                    }
                    // A press on empty space with separated cursors moves the focus cursor to the
                    // finger without emitting a tap.
                    if (touchArea == STATE_NOTHING_TOUCHED) {
                        touchArea = STATE_FOCUS_TOUCHED;
                        fLastTouch.setPos(x, y);
                        focus.updateLocation(fLastTouch);
                    }
                }
                // Clamps after any jump, then asks the listener whether this press may start
                // dragging the filter layout.
                checkIfCursorOutOfBalance();
                invalidate();
                filterLayoutCanMove = dragUpListener.checkStartTouching(event.getY());
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // The filter layout follows the finger's y while the cursors are dragged too.
                if (filterLayoutCanMove) dragUpListener.stickLayoutToFingerMoving(event.getY());
                // Each move posts a clear of actionDownCalled 100 ms later; the clear also removes
                // every pending callback, including the press timer, so a drag lasting past that
                // clear does not split the cursors on release.
                focusViewsSeparationHandler.postDelayed(() -> {
                    actionDownCalled = false;
                    focusViewsSeparationHandler.removeCallbacksAndMessages(null);
                }, 100);

                // Reads the tracked pointer rather than index 0, so a second finger does not pull
                // the cursor.
                final int pointerIndex = event.findPointerIndex(mActivePointerId);
                final float x = event.getX(pointerIndex);
                final float y = event.getY(pointerIndex);
                // Only move if the ScaleGestureDetector isn't processing a gesture.
                if (!mScaleDetector.isInProgress()) {

                    // Deltas are measured from each cursor's own origin; for example fLastTouch
                    // (100, 200) and a finger at (110, 195) move focus by (10, -5).
                    final float fdiffX = x - fLastTouch.getX();
                    final float fdiffY = y - fLastTouch.getY();
                    final float ldiffX = x - lLastTouch.getX();
                    final float ldiffY = y - lLastTouch.getY();
                    if (!light.isSeparated()) { // drawables were originally at the same location
                        nowMoving = STATE_BOTH_TOUCHED;
                        focus.addLocation(fdiffX, fdiffY);
                        light.updateLocation(focus);
                        fLastTouch.setPos(x, y);
                        lLastTouch.setPos(fLastTouch);
                        setTapFocusObservable(true);
                    } else { // separate locations
                        // The cursor chosen on ACTION_DOWN wins; with none chosen, the cursor hit
                        // at this event's position is moved.
                        if (nowMoving == STATE_LIGHT_TOUCHED) {
                            light.addLocation(ldiffX, ldiffY);
                            lLastTouch.setPos(x, y);
                        } else if (nowMoving == STATE_FOCUS_TOUCHED) {
                            focus.addLocation(fdiffX, fdiffY);
                            fLastTouch.setPos(x, y);
                            setTapFocusObservable(true);
                        } else {
                            if (touchArea == STATE_FOCUS_TOUCHED) {
                                focus.addLocation(fdiffX, fdiffY);
                                fLastTouch.setPos(x, y);
                                setTapFocusObservable(true);
                            }
                            if (touchArea == STATE_LIGHT_TOUCHED) {
                                light.addLocation(ldiffX, ldiffY);
                                lLastTouch.setPos(x, y);
                            }
                        }
                    }
                    checkIfCursorOutOfBalance();
                    invalidate();
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Releasing ends any filter layout drag by passing the release y to
                // closeAndOpenFully.
                if (filterLayoutCanMove) {
                    dragUpListener.closeAndOpenFully(event.getY(), false);
                    filterLayoutCanMove = false;
                }
                // No cursor stays selected for the next gesture.
                nowMoving = -1;

                // A joined pair pressed for at least FOCUS_DELAY_MILLIS in both-cursor mode splits
                // on release; separate also emits the new positions.
                if (actionDownCalled && !light.isSeparated() && cursorMode == MODE_BOTH_CURSORS) {
                    separate();
                    actionDownCalled = false;
                }
                focusViewsSeparationHandler.removeCallbacksAndMessages(null);
                setIsFocusLockTapped(true);

                // Cursors released where focus's hit area covers light's centre snap together at
                // the focus position, and tap false is emitted.
                if (isCursorsClose() && cursorMode == MODE_BOTH_CURSORS) {
                    fLastTouch.setPos(focus.getX(), focus.getY());
                    lLastTouch.setPos(fLastTouch);
                    setTapFocusObservable(false);
                    light.updateLocation(focus);
                    light.setSeparated(false);
                    checkIfCursorOutOfBalance();
                    invalidate();
                }
                // Every release clamps and emits the final positions, which is how subscribers
                // learn where a drag ended.
                checkIfCursorOutOfBalance();
                updateCursorsLocation(true);
                invalidate();
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                // A cancelled gesture drops the tracked pointer and reports the tap as over.
                mActivePointerId = INVALID_POINTER_ID;
                setTapFocusObservable(false);
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                //set the pointer index to one of 2 pointers remained alive.
                final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                        >>
                        MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == mActivePointerId) {
                    // choose new active depending alive pointer.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    final float x = event.getX(newPointerIndex);
                    final float y = event.getY(newPointerIndex);
                    if (touchArea == STATE_FOCUS_TOUCHED || touchArea == STATE_BOTH_TOUCHED)
                        fLastTouch.setPos(x, y);
                    if (touchArea == STATE_LIGHT_TOUCHED || touchArea == STATE_BOTH_TOUCHED)
                        lLastTouch.setPos(x, y);
                    mActivePointerId = event.getPointerId(newPointerIndex);
                    setTapFocusObservable(false);
                }
                break;
            }
        }
        return true;
    }

    /**
     * Drag-only path used while disabled: the same filter layout down, move and up handling as
     * onTouchEvent, with no cursor changes.
     */
    private void makeFilterLayoutTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                filterLayoutCanMove = dragUpListener.checkStartTouching(event.getY());
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (filterLayoutCanMove)
                    dragUpListener.stickLayoutToFingerMoving(event.getY());
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (filterLayoutCanMove) {
                    dragUpListener.closeAndOpenFully(event.getY(), false);
                    filterLayoutCanMove = false;
                }
                break;
            }

        }
    }

    // ================================================================================================
    //                                           Drawing section
    // ================================================================================================

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Swing animation at scale 1.2; with origAngle 0, angle falls by 7 per frame to -84, rises
        // by 8 to 84, then falls by 7 again, and once it is at or below 0 with rotationEnd set the
        // swing stops, the scale returns to 1 and the mode's cursors turn blue if focus is still
        // reported.
        if (focus_enabled) {
            scaleCursorFactor = SCALE_CURSOR_FACTOR;
            if (rotationEnd && angle <= origAngle) {
                angle = origAngle;
                focus_enabled = false;
                rotationEnd = false;
                inRotation = false;
                scaleCursorFactor = 1.0f;
                if (isFocusTouched) {
                    blueIconSet = true;
                    if (cursorMode == MODE_ONLY_FOCUS || cursorMode == MODE_BOTH_CURSORS)
                        focus.updateDrawable(BLUE);
                    if (cursorMode == MODE_ONLY_EXPOSURE || cursorMode == MODE_BOTH_CURSORS)
                        light.updateDrawable(BLUE);
                    invalidate();
                }
            }

            if (goLeft) {
                inRotation = true;
                if(angle < origAngle - ROTATION_ANGLE) {
                    goLeft = false;
                } else {
                    angle -= FOCUS_ROTATION_ACCELERATION - 1;
                }
            } else {
                if(angle > origAngle + ROTATION_ANGLE) {
                    goLeft = true;
                    rotationEnd = true;
                } else {
                    angle += FOCUS_ROTATION_ACCELERATION;
                }
            }
        }

        // Each bitmap is drawn centred on its cursor's coordinates; the swing rotation and scale
        // pivot on that centre and apply only while isFocusLockTapped is false.
        canvas.save();
        if (!isFocusLockTapped) {
            canvas.rotate(angle, focus.getX(), focus.getY());
            canvas.scale(scaleCursorFactor, scaleCursorFactor, focus.getX(), focus.getY());
        }
        canvas.drawBitmap(focus.getBitmap(), focus.getX() - focus.getWidth() / 2,
                focus.getY() - focus.getHeight() / 2, null);
        canvas.restore();

        canvas.save();
        if (!isFocusLockTapped) {
            canvas.scale(scaleCursorFactor, scaleCursorFactor, light.getX(), light.getY());
            canvas.rotate(angle, light.getX(), light.getY());
        }
        canvas.drawBitmap(light.getBitmap(), light.getX() - light.getWidth() / 2, light.getY() - light.getHeight() / 2, null);
        canvas.restore();
        // Requesting a redraw from onDraw makes the swing animation advance every frame.
        invalidate();
        // The zoom image is scaled by mScaleFactor from the zoom origin and its text is rotated
        // with the cursors; the last restore pairs with the first save when the block is skipped,
        // or with the second save inside it.
        canvas.save();
        if (getZoomScalar() <= maximumZoom) {
            canvas.translate(zoom.getX(), zoom.getY());
            canvas.scale(mScaleFactor, mScaleFactor);
            zoom.getZoomImg().draw(canvas);
            canvas.restore();
            canvas.save();
            canvas.rotate(angle, zoom.getTxtPosX(), zoom.getTxtPosY());
            canvas.drawText(getContext().getString(R.string.zoom_scale, getZoomScalar()), zoom.getTxtPosX(), zoom.getTxtPosY(), zoom.getZoomPaint());
        }
        canvas.restore();
    }

    /**
     * Linear map where 1 shows 1 and 2 shows 10; for example 1.2 gives 1 + 0.2 * 9 / 1 = 2.8.
     */
    private float getZoomScalar() {
        return 1 + ((mScaleFactor - 1) * TOP_SCALAR) / UNDER_SCALAR;
    }

    /**
     * Outlines the rectangle held by the DrawingMeteringRec singleton with a 5 px blue stroke,
     * turning its left, top, width and height into Rect edges.
     */
    private void drawRectForBrightnessHist(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(0xFF0000FF); //Color.BLUE
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5f);
        DrawingMeteringRec rec = DrawingMeteringRec.getInstance();
        canvas.drawRect(new Rect(rec.getLeft(), rec.getTop(), rec.getLeft() + rec.getWidth(),
                rec.getTop() + rec.getHeight()), paint);
    }
    // ================================================================================================
    //                                         Helper Methods
    // ================================================================================================


    private void checkIfCursorOutOfBalance() {
        // Clamps the cursors to the view's measured size and reassigns the fields from the values
        // the bound checks return; joined cursors make light copy focus, keeping the pair
        // together.
        final int height = this.getMeasuredHeightAndState();
        final int width = this.getMeasuredWidthAndState();
        focus = focus.checkIfWithinScreenBounds(width, height);
        fLastTouch.checkBounds(focus.getWidth(), focus.getHeight(), width, height);
        if (!light.isSeparated()) {
            light.updateLocation(focus);
            lLastTouch.setPos(fLastTouch);
        } else {
            light = light.checkIfWithinScreenBounds(width, height);
            lLastTouch.checkBounds(light.getWidth(), light.getHeight(), width, height);
        }
    }

    /**
     * Splits the cursors, then emits their now separate positions.
     */
    private void separate() {
        light.separate();
        updateCursorsLocation(true);
        invalidate();
    }

    /**
     * Uses focus's own hit test on light's centre, so the snap distance is whatever area focus
     * treats as touched.
     */
    private boolean isCursorsClose() { // checks if the cursors are close enough to touch
        return focus.isTouched(light.getX(), light.getY());
    }

    // ================================================================================================
    //                                          Private Class
    // ================================================================================================


    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        /**
         * Receives each clamped zoom value; the constructor passes zoomObservable.
         */
        private PublishSubject<Float> subscriber;

        ScaleListener(PublishSubject<Float> subscriber) {
            this.subscriber = subscriber;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Multiplies in this step's pinch ratio and clamps to SCALE_MIN..SCALE_MAX; for
            // example 1.8 * 1.25 = 2.25 is stored as 2 and emitted as 10.
            mScaleFactor *= detector.getScaleFactor();
            mScaleFactor = Math.max(SCALE_MIN, Math.min(mScaleFactor, SCALE_MAX));
            zoom.updateZoomTextPosition(screenOrientation, mScaleFactor);
            subscriber.onNext(getZoomScalar());
            // Restarts the hide timer, so the indicator stays until ZOOM_DELAY_MILLIS after the
            // last pinch step.
            zoomVisibilityHandler.removeCallbacksAndMessages(null);
            zoomVisibilityHandler.postDelayed(zoomRunnable, ZOOM_DELAY_MILLIS);
            invalidate();
            return true;
        }
    }

    // ================================================================================================
    //                                 Tasks when focus is touched by Camera
    // ================================================================================================

    public void focusAnimation(Boolean startTimer) {

        // Starts the swing only when asked to and while focusTouched last reported true.
        if (startTimer) {
            if (isFocusTouched) {
                focus_enabled = true;
            }
        }
    }

    // Set once a touch has lasted FOCUS_DELAY_MILLIS; a following up event then separates the cursors.
    private boolean actionDownCalled = false;
    /**
     * Swing direction; true means angle is decreasing.
     */
    private boolean goLeft = true;
    /**
     * Marks a running swing, so focusTouched leaves angle and scale alone.
     */
    private boolean inRotation = false;
    private float scaleCursorFactor = 1.0f;
    private boolean rotationEnd = false;
    /**
     * Records that onDraw swapped in blue icons; focusTouched and afterTimer restore white icons
     * only while it is set.
     */
    private boolean blueIconSet = false;
    /**
     * Set by resetCursors and cleared on ACTION_DOWN; while set and focus is not reported,
     * updateCursorsLocation emits (-1, -1).
     */
    private boolean posReset = false;

    /**
     * Records a focus report; the first true report while untouched reveals joined cursors unless
     * no cursors are shown, false turns focus lock off, and true clears the lock tap so the swing
     * transform is drawn.
     */
    public void focusTouched(boolean touched) {
        isFocusTouched = touched;

        if (screenUntouched && touched && cursorMode != MODE_NO_CURSORS) {
            screenUntouched = false;
            light.setSeparated(false);
            defineImage(WHITE, WHITE);
        }

        if (!touched) {
            setIsLockEnabled(false);
        } else {
            isFocusLockTapped = false;
        }
        // Once blue icons show, any new report restores the white icons for the current mode and
        // stops the animation, except a true report while focus lock is enabled, which keeps the
        // blue state.
        if (blueIconSet) {
            if (isFocusLockEnabled && touched)
                return;
            if (!disabled || !screenUntouched) {
                if (cursorMode != MODE_ONLY_EXPOSURE && cursorMode != MODE_NO_CURSORS)
                    focus.updateDrawable(WHITE);
                if (cursorMode == MODE_ONLY_EXPOSURE)
                    light.updateDrawable(SEPARATED_WHITE_LIGHT);
                // In MODE_BOTH_CURSORS, MODE_NO_CURSORS and the initial 0, the light icon follows
                // whether the cursors are split.
                if (cursorMode != MODE_ONLY_FOCUS && cursorMode != MODE_ONLY_EXPOSURE) {
                    if (light.isSeparated())
                        light.updateDrawable(SEPARATED_WHITE_LIGHT);
                    else
                        light.updateDrawable(WHITE);
                }
            }
            focus_enabled = false;
            inRotation = false;
            isFocusTouched = false;
            blueIconSet = false;
            invalidate();
        }
        // A fresh report outside a swing snaps rotation and scale back to rest.
        if (isFocusTouched && !inRotation) {
            angle = origAngle;
            scaleCursorFactor = 1.0f;
        }
    }

    /**
     * Same restore as focusTouched's blue-icon branch, without the focus lock check; does nothing
     * unless onDraw set blue icons.
     */
    public void afterTimer() {
        if (blueIconSet) {
            if (!disabled || !screenUntouched) {
                if (cursorMode != MODE_ONLY_EXPOSURE && cursorMode != MODE_NO_CURSORS)
                    focus.updateDrawable(WHITE);
                if (cursorMode == MODE_ONLY_EXPOSURE)
                    light.updateDrawable(SEPARATED_WHITE_LIGHT);
                if (cursorMode != MODE_ONLY_FOCUS && cursorMode != MODE_ONLY_EXPOSURE) {
                    if (light.isSeparated())
                        light.updateDrawable(SEPARATED_WHITE_LIGHT);
                    else
                        light.updateDrawable(WHITE);
                }
            }
            focus_enabled = false;
            inRotation = false;
            isFocusTouched = false;
            blueIconSet = false;
            invalidate();
        }
    }

    // ================================================================================================
    //                                              Util Methods
    // ================================================================================================

    public void emitExposurePoint() {
        // Float coordinates are truncated to whole pixels.
        exposureObservable.onNext(new Point((int) light.getX(), (int) light.getY()));
    }

    /**
     * Chooses one stream per call: (-1, -1) on focusAndExposureObservable after a reset with no
     * focus report or when isSamsung is set, two points when split (exposure first, then focus),
     * otherwise the shared focus point.
     */
    public void updateCursorsLocation(boolean shouldEmit) {
        if (shouldEmit) {
            if ((posReset && !isFocusTouched) || isSamsung) {
                focusAndExposureObservable.onNext(new Point(-1, -1));
            } else if (light.isSeparated()) {
                exposureObservable.onNext(new Point((int) light.getX(), (int) light.getY()));
                focusObservable.onNext(new Point((int) focus.getX(), (int) focus.getY()));
            } else {
                focusAndExposureObservable.onNext(new Point((int) focus.getX(), (int) focus.getY()));
            }
        }
    }

    private ScreenOrientation screenOrientation;

    /**
     * origAngle is set before resetCursors so the reset and later swings use the new base angle;
     * the zoom text is placed afterwards because defineImage inside resetCursors resets it to
     * portrait.
     */
    public void onOrientationChange(ScreenOrientation orientation) {
        origAngle = orientation.getAngle();
        angle = origAngle;
        screenOrientation = orientation;
        resetCursors();
        zoom.updateZoomTextPosition(screenOrientation, mScaleFactor);
        inRotation = false;
        invalidate();
    }

    private boolean isSamsung;

    /**
     * Acts only once the cursors have been shown: it reapplies the mode's drawables, centres both
     * cursors joined on the display, and emits only if either cursor moved, an emission that
     * posReset turns into (-1, -1) unless focus is reported.
     */
    public void resetCursors() {
        if (!screenUntouched) {
            if (cursorMode == MODE_ONLY_FOCUS) {
                defineImage(WHITE, TRANSPARENT);
            } else if (cursorMode == MODE_ONLY_EXPOSURE) {
                defineImage(TRANSPARENT, SEPARATED_WHITE_LIGHT);
            } else if (cursorMode == MODE_BOTH_CURSORS) {
                defineImage(WHITE, WHITE);
            } else
                defineImage(TRANSPARENT, TRANSPARENT);

            posReset = true;
            // Copies taken before centring let the reset report positions only when
            // differsInLocationFrom says a cursor differs from its old place.
            CustomCursor ogFocus = new CustomCursor(focus, getContext());
            CustomCursor ogLight = new CustomCursor(light, getContext());

            // The display size is read again because width and height swap when the orientation
            // changes.
            updateScreenSize();
            fLastTouch.setPos(screenWidth / 2, screenHeight / 2);
            lLastTouch.setPos(fLastTouch);
            light.resetPositionToCenter();
            focus.resetPositionToCenter();
            light.setSeparated(false);
            if (focus.differsInLocationFrom(ogFocus) || light.differsInLocationFrom(ogLight))
                updateCursorsLocation(true);
        }
    }

    /**
     * Sets the external zoom label to scale 1 with the same zoom_scale format onDraw uses.
     */
    public void attachZoomTV(TextView zoomTextView) {
        zoomTextView.setText(getContext().getString(R.string.zoom_scale, 1f));
    }

    /**
     * Rejoins split cursors at the centre; resetCursors leaves the split flag alone when the
     * screen is untouched, so the last line clears it in that case too.
     */
    public void attach() {
        if (light.isSeparated()) {
            resetCursors();
            invalidate();
            light.setSeparated(false);
        }
    }


    /**
     * Takes the scale that the zoom box returns as the new mScaleFactor, then restarts the hide
     * timer as a pinch does.
     */
    public void resizeZoomBox(float newScaleFactor) {

        mScaleFactor = zoom.resizeZoomBox(newScaleFactor, screenOrientation);
        zoomVisibilityHandler.removeCallbacksAndMessages(null);
        zoomVisibilityHandler.postDelayed(zoomRunnable, ZOOM_DELAY_MILLIS);
        invalidate();
    }

    /**
     * While focus lock is enabled, setBothCursors is ignored and a true focus report keeps blue
     * icons; isFocusLockTapped, true only while locked and after a press or release, freezes the
     * swing transform in onDraw.
     */
    private boolean isFocusLockEnabled;
    private boolean isFocusLockTapped;

    private void setTapFocusObservable(boolean tapped) {
        tapFocusObservable.onNext(tapped);
    }

    /**
     * Turning the lock on or off always clears the tapped state.
     */
    public void setIsLockEnabled(boolean enabled) {
        isFocusLockEnabled = enabled;
        setIsFocusLockTapped(false);
    }

    private void setIsFocusLockTapped(boolean taped) {
        isFocusLockTapped = isFocusLockEnabled && taped;
    }

    // ================================================================================================
    //                                          Constructors
    // ================================================================================================

    //Pinch Zoom Listener

    private ScaleGestureDetector mScaleDetector;

    /**
     * Builds what the other constructors rely on: zoomObservable before the ScaleListener that
     * emits into it, the other subjects, the last-touch origins and both cursors at the display
     * centre, and the zoom indicator.
     */
    public TouchViewOverlay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        updateScreenSize();
        zoomObservable = PublishSubject.create();
        mScaleDetector = new ScaleGestureDetector(context, new ScaleListener(zoomObservable));
        focusAndExposureObservable = PublishSubject.create();
        focusObservable = PublishSubject.create();
        exposureObservable = PublishSubject.create();
        tapFocusObservable = PublishSubject.create();

        // Create the Position instances
        fLastTouch = new Position(screenWidth / 2, screenHeight / 2);
        lLastTouch = new Position(fLastTouch);

        // Create the objects, init position, image & the absolute position
        focus = new CustomCursor(screenWidth / 2, screenHeight / 2, R.drawable.focus_cursor,
                R.drawable.blue_focus, R.drawable.focus_circle_transparent, getContext());
        light = new CustomCursor(screenWidth / 2, screenHeight / 2, R.drawable.light_cursor,
                R.drawable.light, R.drawable.exposure_circle_blue, R.drawable.replace_me_transparent, getContext());
        zoom = new CustomZoom(screenWidth / 2, screenHeight / 2, getContext());
        // Set from the device manufacturer string; while true, updateCursorsLocation always emits
        // (-1, -1).
        isSamsung = Build.MANUFACTURER.equalsIgnoreCase("samsung");
    }
}
