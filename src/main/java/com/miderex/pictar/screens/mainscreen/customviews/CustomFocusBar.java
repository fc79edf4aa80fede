/*
 * Shows a SeekBar for focus with a text label of its value, inflated from custom_focus_bar and
 * bound with ButterKnife after LocalData is injected. initSeekBar seeds the bar and the label,
 * then installs a change listener. That listener updates the label and forwards each value to the
 * listener given through setAdditionalProgressListener, so that listener needs to be set before
 * the bar's progress changes.
 */
package com.miderex.pictar.screens.mainscreen.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.mainscreen.MainScreenPresenter;

import javax.inject.Inject;

public class CustomFocusBar extends ConstraintLayout {

  @BindView(R.id.focus_num)
  TextView focusNum;

  @BindView(R.id.focus_bar)
  SeekBar focusBar;

  /**
   * Receives every progress value after the mode offset has been added.
   */
  private MainScreenPresenter.OnProgressChangedListener onProgressChangedListener;

  @Inject
  LocalData prefs;

  public CustomFocusBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    // Fills prefs through the application component before the layout is inflated.
    PictarApplication.getAppComponent().inject(this);

    TypedArray a = context.getTheme().obtainStyledAttributes(
        attrs,
        R.styleable.CustomFocusBar,
        0,
        0
    );

    try {
      View view = LayoutInflater.from(context).inflate(R.layout.custom_focus_bar,
          this, true);

      ButterKnife.bind(this, view);
    } finally {
      a.recycle();
    }
  }

  public CustomFocusBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  public void setFocusVisibility(int visibility) {
    focusNum.setVisibility(visibility);
    focusBar.setVisibility(visibility);
  }

  public void setMaxFocus(int maxFocus) {
    // Sets the upper bound of the bar's range.
    focusBar.setMax(maxFocus);
  }

  public void initSeekBar(int currentFocus, int visibility) {
    // The initial label shows currentFocus as given, without the mode offset that the listener
    // adds.
    focusNum.setText(String.valueOf(currentFocus));
    focusBar.setProgress(currentFocus);
    focusBar.setOnSeekBarChangeListener(
        new SeekBar.OnSeekBarChangeListener() {

          // Holds the last value reported, including any offset; it starts at 0, so
          // onStartTrackingTouch shows 0 until the first change.
          int progress = 0;

          @Override
          public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
            progress = progressValue;
            // When the stored mode equals 6 the value is shifted by 50, so progress 10 is shown
            // and reported as 60.
            if (prefs.getCurrentMode() == 6) {
              progress += 50;
            }
            focusNum.setText(String.valueOf(progress));
            // Runs for programmatic changes as well, since fromUser is not checked.
            onProgressChangedListener.onProgressChanged(progress);
          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {
            focusNum.setText(String.valueOf(progress));

          }

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {
          }
        }
    );
    // Visibility is applied to both the bar and the label after the listener is installed.
    focusBar.setVisibility(visibility);
    focusNum.setVisibility(visibility);
  }

  public void setAdditionalProgressListener(MainScreenPresenter.OnProgressChangedListener onProgressChangedListener) {
    this.onProgressChangedListener = onProgressChangedListener;
  }
}
