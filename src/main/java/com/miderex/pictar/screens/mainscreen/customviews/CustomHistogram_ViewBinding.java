/*
 * Reads the four histogram dimension resources as pixel sizes and writes them into a
 * CustomHistogram. No views are looked up, so the source constructor only supplies its context and
 * unbind has nothing to clear.
 */
package com.miderex.pictar.screens.mainscreen.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.miderex.pictar.R;

public class CustomHistogram_ViewBinding implements Unbinder {
  public CustomHistogram_ViewBinding(CustomHistogram target) {
    this(target, target.getContext());
  }

  /** @deprecated Use {@link #CustomHistogram_ViewBinding(CustomHistogram, Context)} for direct creation. */
  @Deprecated
  public CustomHistogram_ViewBinding(CustomHistogram target, View source) {
    this(target, source.getContext());
  }

  public CustomHistogram_ViewBinding(CustomHistogram target, Context context) {
    Resources res = context.getResources();
    // getDimensionPixelSize rounds to whole pixels and gives at least 1 px for a nonzero size.
    target.barWidth = res.getDimensionPixelSize(R.dimen.histogram_bar_width);
    target.barPadding = res.getDimensionPixelSize(R.dimen.histogram_bar_padding);
    target.barMaxHeight = res.getDimensionPixelSize(R.dimen.histogram_bar_max_height);
    target.histogramBarEdgeRoundPadding = res.getDimensionPixelSize(R.dimen.histogram_bar_edge_round_padding);
  }

  @Override
  public void unbind() {
  }
}
