/*
 * Binds the recyclerView field of a MainScreenTutorialPage3 to the view with R.id.recyclerView,
 * and clears it on unbind.
 */
package com.miderex.pictar.screens.intro.mainscreentutorial;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class MainScreenTutorialPage3_ViewBinding implements Unbinder {
  private MainScreenTutorialPage3 target;

  @UiThread
  public MainScreenTutorialPage3_ViewBinding(MainScreenTutorialPage3 target) {
    // Passes the page itself as the root view to search, since the layout was inflated into it.
    this(target, target);
  }

  @UiThread
  public MainScreenTutorialPage3_ViewBinding(MainScreenTutorialPage3 target, View source) {
    this.target = target;

    // Throws if the view is missing or has the wrong type, so a layout without this id fails right
    // when binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainScreenTutorialPage3 target = this.target;
    // A repeat unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
