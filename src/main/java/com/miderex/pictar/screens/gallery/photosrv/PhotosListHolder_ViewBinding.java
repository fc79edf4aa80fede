/*
 * Links a PhotosListHolder to its layout by finding the photo and play-marker views by id and
 * storing them in the holder's fields. unbind clears them and may run only once; a second call
 * throws.
 */
package com.miderex.pictar.screens.gallery.photosrv;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class PhotosListHolder_ViewBinding implements Unbinder {
  private PhotosListHolder target;

  @UiThread
  public PhotosListHolder_ViewBinding(PhotosListHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, so the
    // layout must contain both views.
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.playVideoButton = Utils.findRequiredViewAsType(source, R.id.play_video_button, "field 'playVideoButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotosListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
    target.playVideoButton = null;
  }
}
