/*
 * Binds the chooser fragment's layout to its fields and click handlers, and undoes that binding on
 * unbind. The constructor finds tvNo, tvYes and layout in the source view, assigns the two
 * TextViews to the fragment, and attaches debounced listeners that call onNoSelected,
 * onYesSelected and onExitClick. The three views are kept in fields so that unbind can remove
 * those listeners.
 */
package com.miderex.pictar.screens.chooser.externallight;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class ExternalLightChooserFragment_ViewBinding implements Unbinder {
  private ExternalLightChooserFragment target;

  private View view2131362448;

  private View view2131362455;

  private View view2131362131;

  public ExternalLightChooserFragment_ViewBinding(final ExternalLightChooserFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tvNo, "field 'tvNo' and method 'onNoSelected'");
    target.tvNo = Utils.castView(view, R.id.tvNo, "field 'tvNo'", TextView.class);
    view2131362448 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNoSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYes, "field 'tvYes' and method 'onYesSelected'");
    target.tvYes = Utils.castView(view, R.id.tvYes, "field 'tvYes'", TextView.class);
    view2131362455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onYesSelected();
      }
    });
    // Only a click handler is bound for this view, since the fragment declares no field for it.
    view = Utils.findRequiredView(source, R.id.layout, "method 'onExitClick'");
    view2131362131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onExitClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExternalLightChooserFragment target = this.target;
    // A second unbind call fails here instead of working on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target and every stored view means this binding no longer holds the fragment or its
    // views after unbind.
    this.target = null;

    target.tvNo = null;
    target.tvYes = null;

    view2131362448.setOnClickListener(null);
    view2131362448 = null;
    view2131362455.setOnClickListener(null);
    view2131362455 = null;
    view2131362131.setOnClickListener(null);
    view2131362131 = null;
  }
}
