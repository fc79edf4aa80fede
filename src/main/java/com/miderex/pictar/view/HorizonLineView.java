/*
 * Shows a rotatable white line with a degree label beneath it, both built in code inside a
 * RelativeLayout. Sizes come from resources through ButterKnife and from optional XML attributes.
 * Callers then rotate the line, change the label, and show or hide both together.
 */
package com.miderex.pictar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.miderex.pictar.R;

public class HorizonLineView extends RelativeLayout {

    private int horizonLineBottomMargin;
    @BindDimen(R.dimen.horizon_line_bottom_margin)
    int horizonLineBottomMarginDefault;
    @BindDimen(R.dimen.horizon_line_height)
    int horizonLineHeight;
    @BindDimen(R.dimen.degree_text_size)
    int degreeTextSize;
    private int horizonLineLeftMargin;


    private View horizonLine;
    private TextView orientationDegree;


    public HorizonLineView(Context context) {

        super(context);
        init(context, null);
    }


    public HorizonLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        // Must run first: it fills horizonLineHeight and degreeTextSize through
        // HorizonLineView_ViewBinding, and the layout code below reads both.
        ButterKnife.bind(this);

        // attrs is null when the view is built through the one-argument constructor; recycle sits
        // in finally so the TypedArray is returned even if a read throws.
        TypedArray ta = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.HorizonLineView,
                0, 0
        );

        try {

            horizonLineBottomMargin = ta.getDimensionPixelSize(R.styleable.HorizonLineView_horizonLineBottomMargin, 0);
            horizonLineLeftMargin = ta.getDimensionPixelSize(R.styleable.HorizonLineView_horizonLineLeftMargin, 0);

        } finally {
            ta.recycle();
        }

        LayoutParams horizontalLineLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, horizonLineHeight);
        LayoutParams degreeLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        horizonLine = new View(context);
        orientationDegree = new TextView(context);

        // The ids are set before the rules so that ABOVE can refer to the label's id, which places
        // the line directly above the label.
        horizonLine.setId(R.id.horizon_line);
        orientationDegree.setId(R.id.orientation_degree);

        // The dimension is already in pixels, so the size is given in PX to avoid scaling it for
        // density a second time.
        orientationDegree.setTextSize(TypedValue.COMPLEX_UNIT_PX, degreeTextSize);
        orientationDegree.setText("0\u00b0");

        horizontalLineLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        horizontalLineLayoutParams.addRule(RelativeLayout.ABOVE, orientationDegree.getId());

        degreeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        degreeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        addView(horizonLine, horizontalLineLayoutParams);
        addView(orientationDegree, degreeLayoutParams);

        horizonLine.setBackgroundColor(Color.WHITE);
    }

    public void setOrientation(int angle) {

        // Rotates only the line, in degrees about its centre; the label stays level and changes
        // only through setText.
        horizonLine.setRotation(angle);
    }


    public void setText(String text) {
        orientationDegree.setText(text);
    }


    /**
     * Takes View.VISIBLE, INVISIBLE or GONE and applies the value to the line and the label
     * together.
     */
    public void visibilityHorizonLine(int visibility) {
        orientationDegree.setVisibility(visibility);
        horizonLine.setVisibility(visibility);
    }


}
