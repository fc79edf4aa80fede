/*
 * Draws green outline rectangles over the camera preview for detected faces. setContent stores the
 * faces with the sensor geometry and preview size, reads the full display size and requests a
 * redraw. onDraw then converts each face's sensor bounds to screen coordinates through
 * RegionConverter and clamps the result to the preview area, which is taken to be centred on the
 * display. Nothing is drawn until faces have been set and face detection has been switched on.
 */
package com.miderex.pictar.screens.mainscreen.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.camera2.params.Face;
import android.util.AttributeSet;
import android.view.View;

import com.miderex.pictar.camera.RegionConverter;

public class FaceIndicatorView extends View {

    private Face[] mFaces;
    private boolean isFaceDetection = false;
    private boolean isFront;
    private float density;
    private int previewWidth;
    private int previewHeight;
    private int widthPixels;
    private int heightPixels;
    private Rect cameraDimensions;

    private RegionConverter regionConverter = RegionConverter.getInstance();

    public FaceIndicatorView(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public void setContent(Face[] faces, Rect cameraDimensions, boolean isFront, float density, int previewWidth, int previewHeight) {
        this.mFaces = faces;
        this.cameraDimensions = cameraDimensions;
        this.isFront = isFront;
        this.density = density;
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;

        // The display size comes from the system metrics, not from this view's size, so the
        // centring arithmetic below assumes the view spans the whole display.
        widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
        invalidate();
    }

    /**
     * Only the mirroring flag passed to the converter changes; the redraw reuses the faces already
     * stored.
     */
    public void updateCameraDirection(boolean isFront) {
        this.isFront = isFront;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mFaces != null && isFaceDetection) {
            drawFaceRectangle(canvas);
        }
    }

    /**
     * This does not invalidate the view, so the change shows on the next redraw, such as the one
     * setContent requests.
     */
    public void isFaceDetection(boolean isFaceDetection) {
        this.isFaceDetection = isFaceDetection;
    }

    private void drawFaceRectangle(Canvas canvas) {
        // A new Paint is created on each draw, with a 5-pixel green stroke and no fill.
        Paint paint = new Paint();
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        for (Face face : mFaces) {
            Rect ang = regionConverter.convertFaceBoundsToScreen(face.getBounds(), widthPixels, heightPixels, cameraDimensions, isFront, density);

            // clamp the face rectangle to the centered preview area
            int left = ang.left < (widthPixels - previewWidth) / 2 ? (widthPixels - previewWidth) / 2 : ang.left;
            // Each axis uses the same offset, half of the display size left over beyond the
            // preview. With a 1080 px wide display and a 900 px preview, left is raised to at
            // least 90 and right is lowered to at most 990; top and bottom are bounded the same
            // way using the heights.
            int top = ang.top < (heightPixels - previewHeight) / 2 ? ((heightPixels - previewHeight) / 2) : ang.top;
            int right = ang.right > previewWidth + ((widthPixels - previewWidth) / 2) ? previewWidth + ((widthPixels - previewWidth) / 2) : ang.right;
            int bottom = ang.bottom > previewHeight + ((heightPixels - previewHeight) / 2) ? previewHeight + ((heightPixels - previewHeight) / 2) : ang.bottom;

            canvas.drawRect(left, top, right, bottom, paint);
        }
    }
}
