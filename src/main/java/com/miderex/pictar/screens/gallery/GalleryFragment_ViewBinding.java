/*
 * ButterKnife binding that, when constructed, finds the gallery layout's views, stores them in
 * GalleryFragment's fields and connects the share, delete, info and back clicks to the fragment's
 * handlers. It keeps each clickable view so that unbind() can detach the listeners and clear every
 * field. unbind() may be called only once.
 */
package com.miderex.pictar.screens.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class GalleryFragment_ViewBinding implements Unbinder {
  private GalleryFragment target;

  private View shareClickView;

  private View deleteClickView;

  private View infoClickView;

  private View backClickView;

  public GalleryFragment_ViewBinding(final GalleryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of the
    // wrong type, naming the field in the message.
    target.photosRV = Utils.findRequiredViewAsType(source, R.id.photos_rv, "field 'photosRV'", RecyclerView.class);
    target.largePhotosRV = Utils.findRequiredViewAsType(source, R.id.large_photos_rv, "field 'largePhotosRV'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onShareClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareClickView = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a fast
    // double tap runs onShareClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onDeleteClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.info, "field 'info' and method 'onInfoClick'");
    target.info = Utils.castView(view, R.id.info, "field 'info'", ImageView.class);
    infoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onInfoClick();
      }
    });
    target.noPicText = Utils.findRequiredViewAsType(source, R.id.no_pic_txt, "field 'noPicText'", TextView.class);
    // The back view is kept only so that its listener can be removed later; the fragment has no
    // field for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    GalleryFragment target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photosRV = null;
    target.largePhotosRV = null;
    target.share = null;
    target.delete = null;
    target.info = null;
    target.noPicText = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous click
    // classes after unbinding.
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    infoClickView.setOnClickListener(null);
    infoClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
