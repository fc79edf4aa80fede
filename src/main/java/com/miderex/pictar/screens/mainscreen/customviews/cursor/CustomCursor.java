/*
 * Holds one on-screen light cursor: a position plus the bitmap drawn for it, chosen from up to
 * four image resource ids (transparent, white, blue and an optional separated white). Callers move
 * it with addLocation or updateLocation, switch its look with updateDrawable, and read getBitmap,
 * getWidth and getHeight when drawing. Each look change reloads the image through the stored
 * Context and resets the cached width and height. The separated state exists only when a separated
 * image id was given: separate shifts the cursor right and switches to that image, and only after
 * that is the blue image allowed. Bounds clamping and hit testing both use the current bitmap
 * size.
 */
package com.miderex.pictar.screens.mainscreen.customviews.cursor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class CustomCursor {

    /**
     * Values accepted by updateDrawable; any other value leaves the current bitmap unchanged.
     */
    public static final int TRANSPARENT = 0;
    public static final int WHITE = 1;
    public static final int BLUE = 2;
    public static final int SEPARATED_WHITE_LIGHT = 3;
    /**
     * Pixels added to x by separate.
     */
    public static final int SEPARATE_DISTANCE = 300;
    /**
     * Sentinel held in seperateLightDrawable when no separated image was given; it disables
     * separate and the SEPARATED_WHITE_LIGHT look.
     */
    public static final int NOT_LIGHT_DRAWABLE = -1;

    private Position pos;
    private int whiteDrawable;
    private int seperateLightDrawable = NOT_LIGHT_DRAWABLE;
    private int blueDrawable;
    private int transparentDrawable;
    /**
     * Current image and its pixel size, set by updateDrawableType, so each constructor leaves them
     * filled before the first draw.
     */
    private Bitmap drawableBitmap;
    private int dWidth = 0;
    private int dHeight = 0;
    /**
     * Starting point, kept so resetPositionToCenter can return to it.
     */
    private float initX, initY;
    /**
     * Set by separate or setSeparated; only the BLUE case of updateDrawable reads it.
     */
    private boolean isSeparated = false;
    private Context context;

    /**
     * Cursor data that holds bitmaps, and position
     *
     * @param initX                 initial x pixel of bitmap
     * @param initY                 initial y pixel of bitmap
     * @param whiteDrawable         drawable of white light bitmap
     * @param blueDrawable          drawable of blue light bitmap
     * @param transparentDrawable   drawable of transparent (invisible) light bitmap
     */
    public CustomCursor(float initX, float initY, int whiteDrawable, int blueDrawable, int transparentDrawable, Context context) {
        this.initX = initX;
        this.initY = initY;
        this.pos = new Position(initX, initY);
        this.whiteDrawable = whiteDrawable;
        this.blueDrawable = blueDrawable;
        this.transparentDrawable = transparentDrawable;
        this.context = context;
        // Starts with the transparent image so the bitmap and size exist before the first draw;
        // this constructor leaves the separated image at NOT_LIGHT_DRAWABLE.
        updateDrawable(TRANSPARENT);
    }

    /**
     * @param initX                 initial x pixel of bitmap
     * @param initY                 initial y pixel of bitmap
     * @param whiteDrawable         drawable of white light bitmap
     * @param seperateLightDrawable drawable of separated white light
     * @param blueDrawable          drawable of blue light bitmap
     * @param transparentDrawable   drawable of transparent (invisible) light bitmap
     */
    public CustomCursor(float initX, float initY, int whiteDrawable, int seperateLightDrawable, int blueDrawable, int transparentDrawable, Context context) {
        this.initX = initX;
        this.initY = initY;
        this.pos = new Position(initX, initY);
        this.whiteDrawable = whiteDrawable;
        this.seperateLightDrawable = seperateLightDrawable;
        this.blueDrawable = blueDrawable;
        this.transparentDrawable = transparentDrawable;
        this.context = context;
        updateDrawable(TRANSPARENT);
    }

    /**
     * Makes a copy of given cursor object
     *
     * @param customCursor      object to copy
     */
    public CustomCursor(CustomCursor customCursor, Context context) {
        // The position, starting point, image ids and current bitmap are taken from the source
        // cursor; the new context is used for later image loads.
        this.initX = customCursor.initX;
        this.initY = customCursor.initY;
        this.pos = new Position(customCursor.getX(), customCursor.getY());
        this.whiteDrawable = customCursor.getWhiteDrawable();
        this.blueDrawable = customCursor.getBlueDrawable();
        this.transparentDrawable = customCursor.getTransparentDrawable();
        this.seperateLightDrawable = customCursor.getSeperateLightDrawable();
        this.context = context;
        // The same Bitmap object is shared with the source cursor, not redrawn; isSeparated is not
        // copied and starts false.
        this.drawableBitmap = customCursor.getBitmap();
        this.dWidth = customCursor.getWidth();
        this.dHeight = customCursor.getHeight();
    }

    public void resetPositionToCenter(){
        // Uses the constructor coordinates, which the copy constructor carries over from its
        // source cursor.
        this.pos.setPos(initX,initY);
    }

    public float getX() {
        return pos.getX();
    }

    public float getY() {
        return pos.getY();
    }

    public int getWhiteDrawable() {
        return whiteDrawable;
    }

    public int getBlueDrawable() {
        return blueDrawable;
    }

    public int getTransparentDrawable() {
        return transparentDrawable;
    }

    public int getSeperateLightDrawable() {
        return seperateLightDrawable;
    }

    public boolean isSeparated() {
        return isSeparated;
    }

    public void setSeparated(boolean b) {
        this.isSeparated = b;
    }

    /**
     * Moves by a delta, while updateLocation sets absolute coordinates.
     */
    public void addLocation(float dx, float dy){
        pos.addPos(dx,dy);
    }

    public void updateLocation(float x, float y) {
        pos.setPos(x, y);
    }

    public void updateLocation(CustomCursor customCursor) {
        updateLocation(customCursor.getX(), customCursor.getY());
    }

    public void updateLocation(Position pos) {
        updateLocation(pos.getX(), pos.getY());
    }

    /**
     * Maps a look constant to a resource id and reloads the bitmap; a request whose condition
     * below fails keeps the previous bitmap.
     */
    public void updateDrawable(int drawableType) {
        switch (drawableType) {
            case TRANSPARENT:
                updateDrawableType(transparentDrawable);
                break;
            case WHITE:
                updateDrawableType(whiteDrawable);
                break;
            case BLUE:
                // With a separated image available, blue is shown only after separation, so a BLUE
                // request before separate keeps the current image. Without a separated image, blue
                // is always applied.
                if (seperateLightDrawable != NOT_LIGHT_DRAWABLE) {
                    if (isSeparated)
                        updateDrawableType(blueDrawable);
                } else
                    updateDrawableType(blueDrawable);
                break;
            case SEPARATED_WHITE_LIGHT:
                // Ignored when no separated image id was supplied.
                if (seperateLightDrawable != NOT_LIGHT_DRAWABLE) {
                    updateDrawableType(seperateLightDrawable);
                }
                break;
        }
    }

    public void separate() {
        // Does nothing without a separated image. Otherwise x grows by 300, so 540 becomes 840,
        // the separated image is loaded and the flag is set.
        if (seperateLightDrawable != NOT_LIGHT_DRAWABLE){
            pos.addX(SEPARATE_DISTANCE);
            updateDrawable(SEPARATED_WHITE_LIGHT);
            isSeparated = true;
        }
    }

    /**
     * Loads the resource through the stored Context, converts it with drawableToBitmap and
     * refreshes dWidth and dHeight from the result, which getWidth, getHeight, isTouched and the
     * bounds check then use.
     */
    private void updateDrawableType(int drawabletype) {
        Drawable drawable = ContextCompat.getDrawable(context, drawabletype);
        drawable.setBounds(-drawable.getIntrinsicWidth() / 2, -drawable.getIntrinsicHeight() / 2, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
        drawableBitmap = drawableToBitmap(drawable);
        dWidth = drawableBitmap.getWidth();
        dHeight = drawableBitmap.getHeight();
    }

    public Bitmap getBitmap() {
        return drawableBitmap;
    }

    public int getWidth() {
        return dWidth;
    }

    public int getHeight() {
        return dHeight;
    }

    /**
     * Static method to convert drawables to bitmap
     *
     * @param drawable  drawable to convert to bitmap
     * @return bitmap
     */
    static public Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable that already has a bitmap is returned directly instead of being drawn
        // into a new one.
        if (drawable instanceof BitmapDrawable) {
            if (((BitmapDrawable) drawable).getBitmap() != null)
                return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap;
        // Drawables without an intrinsic size, such as plain colours, get a 1x1 bitmap.
        if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        // Bounds are reset to fill the canvas so the whole drawable lands inside the bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * True when either coordinate differs, using exact float equality.
     */
    public boolean differsInLocationFrom(CustomCursor customCursor) {
        // The non-short-circuit | evaluates both comparisons.
        return (pos.getX() != customCursor.getX() | pos.getY() != customCursor.getY());
    }

    /**
     * Passes the bitmap size and the screen size to Position.checkBounds and replaces the position
     * with the returned one; returns this so calls can be chained.
     */
    public CustomCursor checkIfWithinScreenBounds(int width, int height) {
        pos = pos.checkBounds(dWidth, dHeight, width, height);
        return this;
    }

    public boolean isTouched(float x, float y) {
        // Hit test with a 20 pixel margin around the bitmap, using integer halves of its size. At
        // x 100 with width 40, touches with x strictly between 60 and 140 count, and y follows the
        // same rule with the height.
        return ((pos.getX() + dWidth / 2 + 20 > x) && (pos.getX() - dWidth / 2 - 20 < x) && (pos.getY() + dHeight / 2 + 20 > y) && (pos.getY() - dHeight / 2 - 20 < y));
    }
}
