/*
 * Connects InfoFragment to its inflated layout. The constructor looks up every bound widget by id
 * and attaches the exit click handler. unbind clears all of this, so the fragment keeps no view
 * references afterwards.
 */
package com.miderex.pictar.screens.gallery.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.miderex.pictar.R;

public class InfoFragment_ViewBinding implements Unbinder {
  private InfoFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View view7f0a00c9;

  public InfoFragment_ViewBinding(final InfoFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error message.
    target.photo = Utils.findRequiredViewAsType(source, R.id.image_thumbnail, "field 'photo'", ImageView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.info_details, "field 'dateTV'", TextView.class);
    target.phoneType = Utils.findRequiredViewAsType(source, R.id.phone_type, "field 'phoneType'", TextView.class);
    target.apertureParam = Utils.findRequiredViewAsType(source, R.id.aperture_param, "field 'apertureParam'", TextView.class);
    target.imageSize = Utils.findRequiredViewAsType(source, R.id.image_size, "field 'imageSize'", TextView.class);
    target.imageParams = Utils.findRequiredViewAsType(source, R.id.image_params, "field 'imageParams'", TextView.class);
    target.imageLocation = Utils.findRequiredViewAsType(source, R.id.image_location, "field 'imageLocation'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.noLocation = Utils.findRequiredViewAsType(source, R.id.no_location, "field 'noLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exit, "method 'onExitClick'");
    view7f0a00c9 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on exit does not
    // call onExitClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitClick();
      }
    });
  }

  @Override
  public void unbind() {
    InfoFragment target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
    target.dateTV = null;
    target.phoneType = null;
    target.apertureParam = null;
    target.imageSize = null;
    target.imageParams = null;
    target.imageLocation = null;
    target.mapView = null;
    target.noLocation = null;

    // Removing the listener also drops the anonymous listener's reference to target.
    view7f0a00c9.setOnClickListener(null);
    view7f0a00c9 = null;
  }
}
