/*
 * Zoom indicator placed at a screen point, inherited from Position, with an on image, an off image
 * and a text anchor. getZoomImg picks the image from isZoomOn, and the paint colour follows the
 * same flag: white when on, transparent when off, so text drawn with it disappears while zoom is
 * off. resizeZoomBox turns zoom on, maps a padding value to a scale factor and moves the text
 * anchor beside the image according to screen orientation.
 */
package com.miderex.pictar.screens.mainscreen.customviews.cursor;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.miderex.pictar.R;
import com.miderex.pictar.utils.ScreenOrientation;

public class CustomZoom extends Position {
    public static final String TAG = "CustomZoom";
    private final Context context;
    private Drawable zoomImgOn;
    private Drawable zoomImgOff;
    private boolean isZoomOn = false;
    private Paint zoomPaint;
    private Position zoomTxt;
    /**
     * Used both as the text size and as the sideways offset of the text anchor from the centre.
     */
    private static final int HALF_ZOOM_SIZE = 50;

    CustomZoom(float x, float y, Context context) {
        super(x, y);
        zoomImgOn = ContextCompat.getDrawable(context, R.drawable.zoom_01);
        this.context = context;
        if (zoomImgOn != null) {
            // Bounds are centred on the origin rather than starting at it.
            setDrawableBounds(zoomImgOn);
        }
        zoomImgOff = ContextCompat.getDrawable(context, R.drawable.focus_circle_transparent);
        if (zoomImgOff != null) {
            setDrawableBounds(zoomImgOff);
        }
        zoomTxt = new Position(x, y);
        // Sets the first text anchor and creates the paint, which setZoom needs to exist.
        updateZoom();
    }

    private void updateZoom() {
        // Text starts 50 pixels left of centre and half the current image height above it.
        zoomTxt.setPos(getX() - HALF_ZOOM_SIZE, getY() - getZoomImg().getIntrinsicHeight() / 2);
        zoomPaint = new Paint();
        zoomPaint.setTextSize(HALF_ZOOM_SIZE);
        if (isZoomOn)
            zoomPaint.setColor(ContextCompat.getColor(context, R.color.white));
        else
            zoomPaint.setColor(ContextCompat.getColor(context, R.color.transparent));
    }

    Paint getZoomPaint() {
        return zoomPaint;
    }

    Drawable getZoomImg() {
        return isZoomOn ? zoomImgOn : zoomImgOff;
    }

    private void setDrawableBounds(Drawable drawable) {
        drawable.setBounds(-drawable.getIntrinsicWidth() / 2, -drawable.getIntrinsicHeight() / 2, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
    }

    float getTxtPosX() {
        return zoomTxt.getX();
    }

    float getTxtPosY() {
        return zoomTxt.getY();
    }

    /**
     * Changes only the flag and the colour; the text anchor is moved separately by
     * updateZoomTextPosition.
     */
    public void setZoom(boolean zoom) {
        this.isZoomOn = zoom;
        if (zoom)
            zoomPaint.setColor(ContextCompat.getColor(context, R.color.white));
        else
            zoomPaint.setColor(ContextCompat.getColor(context, R.color.transparent));
    }

    /**
     * A null orientation leaves the anchor where it is. The shift is half the image height, with
     * integer division, scaled by relativeSize: height 100 and relativeSize 1.5 give 75. Portrait
     * puts the text 50 left and the shift above, landscape the shift right and 50 above, and the
     * reversed cases mirror these.
     */
    void updateZoomTextPosition(ScreenOrientation screenOrientation, float relativeSize) {
        if (screenOrientation != null) {
            float finalShift = getZoomImg().getIntrinsicHeight() / 2 * relativeSize;
            switch (screenOrientation) {
                case PORTRAIT:
                    zoomTxt.setPos(getX() - HALF_ZOOM_SIZE, getY() - finalShift);
                    break;
                case LANDSCAPE:
                    zoomTxt.setPos(getX() + finalShift, getY() - HALF_ZOOM_SIZE);
                    break;
                case REVERSED_PORTRAIT:
                    zoomTxt.setPos(getX() + HALF_ZOOM_SIZE, getY() + finalShift);
                    break;
                case REVERSED_LANDSCAPE:
                    zoomTxt.setPos(getX() - finalShift, getY() + HALF_ZOOM_SIZE);
                    break;
                default:
                    break;
            }
        }
    }

    float resizeZoomBox(float padding, ScreenOrientation screenOrientation) {
        // Bounds are reset before zoom is switched on, so they apply to the image selected before
        // setZoom(true).
        setDrawableBounds(getZoomImg());
        setZoom(true);
        float minimalSize = 1f, maxSize = 10f;
        // Linear map where padding 1 gives 1 and 10 gives 2; padding 5.5 gives 4.5 / 9 + 1 = 1.5.
        // Values outside 1 to 10 are not clamped.
        float relativeSize = (padding - minimalSize) / (maxSize - minimalSize) + minimalSize;
        updateZoomTextPosition(screenOrientation, relativeSize);
        return relativeSize;
    }
}
