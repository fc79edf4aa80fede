/*
 * Shows a seek bar with six value labels beneath it, highlights the label whose index matches the
 * current progress, and forwards every progress change to a listener supplied by the presenter.
 * Construction injects dependencies, then inflates and binds the layout. Callers then run
 * initSeekBar to set the starting value and attach the seek bar callback.
 * setAdditionalProgressListener must be called before the bar's value next changes, because the
 * callback forwards to that listener without a null check.
 */
package com.miderex.pictar.screens.mainscreen.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.mainscreen.MainScreenPresenter;

import java.util.List;

import javax.inject.Inject;

public class CustomZoomSpeedBar extends ConstraintLayout {
    @Inject
    LocalData prefs;

    @BindView(R.id.zoomSpeedSeekBar)
    SeekBar zoomSpeedBar;

    /**
     * Labels are kept in the listed order, so list index i is the label for progress value i.
     */
    @BindViews({R.id.zoomProgress_1, R.id.zoomProgress_2, R.id.zoomProgress_3, R.id.zoomProgress_4,
            R.id.zoomProgress_5, R.id.zoomProgress_6})
    List<TextView> zoomProgressValues;

    private MainScreenPresenter.OnProgressChangedListener onProgressChangedListener;

    public CustomZoomSpeedBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomZoomSpeedBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Injection runs before inflation; the layout is inflated with this view as its parent and
     * attached, and binding then fills the seek bar and label fields from it.
     */
    private void init(Context context) {
        PictarApplication.getAppComponent().inject(this);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.zoom_speed_seek_bar, this, true);
        ButterKnife.bind(this, root);

    }

    /**
     * Set Seek Bar and Progress Text Views visibility
     *
     * @param visibility int - visibility status
     */
    public void setSeekBarVisibility(int visibility) {
        for (int i = 0; i < zoomProgressValues.size(); i++) {
            zoomProgressValues.get(i).setVisibility(visibility);
        }
        zoomSpeedBar.setVisibility(visibility);
    }

    /**
     * Initializing SeekBar and add On Progress Changed Listener - updating Text View colors
     *
     * @param initialProgress int - to start progress from
     */
    public void initSeekBar(int initialProgress) {
        // Progress is set and colored before the listener is attached, so this initial value is
        // not reported to onProgressChangedListener.
        setProgress(initialProgress);
        colorSelectedValue(initialProgress);
        zoomSpeedBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                colorSelectedValue(progress);
                // This runs for user drags and also for later programmatic setProgress calls,
                // since fromUser is not checked.
                onProgressChangedListener.onProgressChanged(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Coloring Text Views of values
     *
     * @param selectedValue int - color this value
     */
    private void colorSelectedValue(int selectedValue) {
        // Exactly one label matches when selectedValue is 0 to 5; for example progress 2 turns the
        // third label accent-colored and the rest white, while a value outside that range leaves
        // all six white.
        for (int i = 0; i < zoomProgressValues.size(); i++) {
            if (i == selectedValue) {
                zoomProgressValues.get(i).setTextColor(getResources()
                        .getColor(R.color.colorAccent));
            } else {
                zoomProgressValues.get(i).setTextColor(getResources()
                        .getColor(R.color.white));
            }
        }
    }

    /**
     * Once initSeekBar has attached its listener, a changed value here also recolors the labels
     * and notifies the presenter's listener.
     */
    public void setProgress(int progress) {
        zoomSpeedBar.setProgress(progress);
    }

    public void setAdditionalProgressListener(MainScreenPresenter.OnProgressChangedListener onProgressChangedListener) {
        this.onProgressChangedListener = onProgressChangedListener;
    }
}
