/*
 * A text view laid out with width and height exchanged and drawn turned a quarter turn. Measuring
 * hands the exchanged specs to the normal text measurement and swaps the result back, so lines run
 * along the view's long side. Drawing rotates the canvas about a corner picked by topDown, then
 * offsets by padding and draws the layout.
 */
package com.miderex.pictar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView drawn rotated 90 degrees: read top to bottom, or bottom to top when its gravity is
 * bottom (which is then flipped to top).
 */
public class VerticalTextView extends AppCompatTextView {

    final boolean topDown;

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int gravity = getGravity();
        if (Gravity.isVertical(gravity)
                && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
            topDown = false;
        } else {
            topDown = true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A view allowed 100 wide by 300 tall is measured as text 300 wide by 100 tall, then
        // reported as 100 by 300.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint textPaint = getPaint();
        // The layout is drawn directly instead of through super.onDraw, so the paint's color and
        // state are set here.
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();

        canvas.save();
        if (topDown) {
            // Layout origin lands at the top-right corner and its x axis runs down the view; in
            // the other branch it lands bottom-left and runs up.
            canvas.translate(getWidth(), 0);
            canvas.rotate(90);
        } else {
            canvas.translate(0, getHeight());
            canvas.rotate(-90);
        }
        // Applied after rotating, so the padding is in the layout's own axes.
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        if (getLayout() != null) {
            getLayout().draw(canvas);
        }
        canvas.restore();
    }
}
