/*
 * An EditText laid out and drawn a quarter turn round. With bottom gravity the text reads bottom
 * to top; with any other gravity it reads top to bottom.
 */
package com.miderex.pictar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

public class VerticalEditTextView extends AppCompatEditText {

    final boolean topDown;

    public VerticalEditTextView(Context context, AttributeSet attrs) {

        super(context, attrs);
        // Bottom vertical gravity is changed to top and the horizontal bits are kept, because
        // after the -90 degree turn the text's top edge faces the view's left side.
        int gravity = getGravity();
        if (Gravity.isVertical(gravity)
                && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
            topDown = false;
        } else
            topDown = true;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Measures as if horizontal by swapping the specs, then reports the transposed size; text
        // measuring 300 by 100 becomes a view 100 wide and 300 tall.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {

        canvas.save();

        // For topDown, the canvas shifts by the width and turns 90 degrees clockwise, so the text
        // runs downward inside the bounds. Otherwise it shifts to the bottom and turns -90
        // degrees, so the text runs upward.
        if (topDown) {
            canvas.translate(getWidth(), 0);
            canvas.rotate(90);
        } else {
            canvas.translate(0, getHeight());
            canvas.rotate(-90);
        }

        super.onDraw(canvas);

        canvas.restore();
    }
}
