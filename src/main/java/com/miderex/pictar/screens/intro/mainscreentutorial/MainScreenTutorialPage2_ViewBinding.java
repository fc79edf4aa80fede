/*
 * Binds the recyclerView field of a MainScreenTutorialPage2 to the view with R.id.recyclerView,
 * and clears it again on unbind.
 */
package com.miderex.pictar.screens.intro.mainscreentutorial;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class MainScreenTutorialPage2_ViewBinding implements Unbinder {
  private MainScreenTutorialPage2 target;

  @UiThread
  public MainScreenTutorialPage2_ViewBinding(MainScreenTutorialPage2 target) {
    // Uses the page itself as the root view for the lookup, because the page's inflated layout is
    // part of that same view.
    this(target, target);
  }

  @UiThread
  public MainScreenTutorialPage2_ViewBinding(MainScreenTutorialPage2 target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView, so a layout without this id fails
    // right when binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainScreenTutorialPage2 target = this.target;
    // A second unbind call throws. The target reference is nulled before the field is cleared,
    // which is what makes that check detect the repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
