/*
 * ButterKnife-style binding for FilterViewHolder: the constructor finds the name and image views
 * by id and assigns them to the holder's fields, and unbind sets those fields to null.
 */
package com.miderex.pictar.filters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class FilterViewHolder_ViewBinding implements Unbinder {
  private FilterViewHolder target;

  public FilterViewHolder_ViewBinding(FilterViewHolder target, View source) {
    this.target = target;

    // The lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type.
    target.filterName = Utils.findRequiredViewAsType(source, R.id.filter_text_name, "field 'filterName'", TextView.class);
    target.filterImage = Utils.findRequiredViewAsType(source, R.id.imageView_in_filterList, "field 'filterImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    FilterViewHolder target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterName = null;
    target.filterImage = null;
  }
}
