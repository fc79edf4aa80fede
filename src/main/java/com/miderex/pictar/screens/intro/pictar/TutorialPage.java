/*
 * Base for tutorial pages: each subclass supplies one Single that signals advancing and another
 * that signals cancelling. currentPage is a static index shared by every page instance.
 */
package com.miderex.pictar.screens.intro.pictar;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.reactivex.Single;

public abstract class TutorialPage extends ConstraintLayout {
  public static int currentPage = 0;

  public TutorialPage(Context context) {
    super(context);
  }

  public abstract Single<?> getNextPageSignalRx();

  public abstract Single<?> cancelTutorialSignalRx();
}
