/*
 * Draws a bar histogram as white rounded rectangles, one for each value in dataSet, with bar sizes
 * taken from dimension resources. Each value is a fraction of the maximum bar height.
 * updateHistogram replaces the values from integer percentages and redraws. setHistogramVisibility
 * only controls whether onDraw paints the bars, not the View's own visibility.
 */
package com.miderex.pictar.screens.mainscreen.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.miderex.pictar.R;

import java.util.ArrayList;
import java.util.List;

public class CustomHistogram extends View {
    private static final String TAG = "CustomHistogram";
    /**
     * This is the number of placeholder bars created in init; updateHistogram can set any other
     * count.
     */
    private static final int HISTOGRAM_BAR_NUM = 16;
    public static final int LANDSCAPE = 0;
    public static final int PORTRAIT = 1;

    private Paint paint = new Paint();

    @BindDimen(R.dimen.histogram_bar_width)
    int barWidth;
    @BindDimen(R.dimen.histogram_bar_padding)
    int barPadding;
    @BindDimen(R.dimen.histogram_bar_max_height)
    int barMaxHeight;
    @BindDimen(R.dimen.histogram_bar_edge_round_padding)
    int histogramBarEdgeRoundPadding;

    private List<Double> dataSet;

    /**
     * Starts at 0, which equals View.VISIBLE, so bars are drawn until another value is set.
     */
    private int visibility;

    public CustomHistogram(Context context) {
        super(context);
        init();
    }

    public CustomHistogram(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomHistogram(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Fills the four dimension fields from resources.
        ButterKnife.bind(this);
        dataSet = new ArrayList<>();
        for (int i = 0; i < HISTOGRAM_BAR_NUM; i++) {
            // Placeholder bars sit at half height until real data arrives.
            dataSet.add(0.5);
        }

        // The whole view is drawn turned a quarter turn clockwise.
        setRotation(90f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The Paint is reset on each draw, so every style setting below is applied again.
        paint.reset();
        paint.setAntiAlias(true);

        paint.setARGB(255, 0xFF, 0xFF, 0xFF);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        if (visibility == VISIBLE)
            for (int i = 0; i < dataSet.size(); i++) {
                // Bar i starts at (barWidth + barPadding) * i; with a width of 10 and padding of
                // 4, bar 2 starts at x = 28.
                int tempX = (barWidth + barPadding) * i;
                // Bars grow upward from barMaxHeight: a value of 0.75 puts the top at 0.25 *
                // barMaxHeight, so the bar fills the lower three quarters.
                double value = 1 - dataSet.get(i);
                canvas.drawRoundRect(tempX, (float) (value * barMaxHeight), tempX + barWidth, barMaxHeight, histogramBarEdgeRoundPadding, histogramBarEdgeRoundPadding, paint);
            }
    }

    public void updateHistogram(int[] histogramData) {
        dataSet.clear();
        for (int i = 0; i < histogramData.length; i++) {
                // The cast comes before the division, so 45 becomes 0.45 instead of 0 from integer
                // division.
                dataSet.add((double) histogramData[i] / 100);
        }
        invalidate();
    }

    public void setHistogramVisibility(int visibility) {
        this.visibility = visibility;
        invalidate();
    }

}
