/*
 * Hosts a RecyclerView of exposure compensation steps, laid out vertically or horizontally
 * according to a styled attribute read at construction. That orientation picks both the inflated
 * layout and the direction of the LinearLayoutManager. The adapter is built only when
 * setExposureMaxRange is called. The last value passed to setExposure is kept, so it reaches the
 * adapter whether it arrives before or after the adapter exists.
 */
package com.miderex.pictar.screens.mainscreen.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miderex.pictar.R;
import com.miderex.pictar.utils.MyLog;

/**
 * A slider for exposure compensation
 */
public class CustomExposureCompensationSlider extends ConstraintLayout {
    private static final String TAG = "CustomExposureCompensat";
    /**
     * These are the values of the orientation attribute; any value other than PORTRAIT takes the
     * horizontal branch in initExposureCompensation.
     */
    public static final int LANDSCAPE = 0;
    public static final int PORTRAIT = 1;

    @BindView(R.id.exposure_recycler_view)
    RecyclerView recyclerView;

    private ExposureCompensationSliderAdapter adapter;

    /**
     * Holds the last requested exposure, or null until setExposure is first called, so a newly
     * built adapter only receives a value that was really set.
     */
    private Integer exposure;

    public CustomExposureCompensationSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CustomExposureCompensationSlider,
                0,
                0
        );

        try {
            // Reads the first attribute of the styleable by index; when it is absent the default 1
            // selects PORTRAIT.
            int expCompOrientation = a.getInteger(0, 1);
            initExposureCompensation(expCompOrientation, context);
        } finally {
            // Done in finally so the TypedArray is returned even if inflation throws.
            a.recycle();
        }
    }

    private void initExposureCompensation(int expCompOrientation, Context context) {
        View view;
        LinearLayoutManager layoutManager;
        if (expCompOrientation == PORTRAIT) {
            view = LayoutInflater.from(context).inflate(R.layout.exposure_compensation_custom_view_new,
                    this, true);
            layoutManager = new LinearLayoutManager(context);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.exposure_compensation_custom_view_land_new,
                    this, true);
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        }

        // Binding must follow inflation, because recyclerView exists only inside the inflated
        // layout.
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(layoutManager);
    }

    public CustomExposureCompensationSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setExposureMaxRange(int maxExposure) {
        MyLog.debugLog(TAG, "setExposureMaxRange: " + maxExposure);
        // Each call replaces the adapter, so an exposure set earlier would be lost without the
        // re-apply below.
        adapter = new ExposureCompensationSliderAdapter(maxExposure);
        recyclerView.setAdapter(adapter);
        if (exposure != null) {
            adapter.setExposure(exposure);
        }
    }

    /**
     * If no adapter exists yet, the value is only cached and is applied later by
     * setExposureMaxRange.
     */
    public void setExposure(int exposure) {
        if (adapter != null)
            adapter.setExposure(exposure);
        this.exposure = exposure;
        MyLog.debugLog(TAG, "setExposure: " + exposure);
    }

    /**
     * Applies the visibility to every direct child as well as to the view itself.
     */
    public void setExposureVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(visibility);
        }
        setVisibility(visibility);
    }
}
