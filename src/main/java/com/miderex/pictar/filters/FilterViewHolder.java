/*
 * Shows one filter in the list: its name, its image loaded through Picasso, and an enlarged look
 * when the item is checked. setData applies rotation, then text, then image. The holder remembers
 * the orientation of the last item it showed, and a mismatch with the item's orientation is what
 * starts the rotation animation. Because holders are recycled, that remembered value belongs to
 * the holder rather than the item. Static rotation uses the view's rotation property, while
 * animated rotation uses a RotateAnimation that stays applied after it ends.
 */
package com.miderex.pictar.filters;

import android.graphics.Color;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miderex.pictar.R;
import com.miderex.pictar.utils.MyLog;
import com.miderex.pictar.utils.ScreenOrientation;
import com.squareup.picasso.Picasso;

class FilterViewHolder extends RecyclerView.ViewHolder {

    /**
     * 0.5 of the view's own size puts the pivot at its center.
     */
    private static final float PIVOT_ROTATION_VALUE = 0.5f;
    private static final int DURATION_MILLIS = 500;
    private static final float BIG_TEXT_SIZE = 1.1f;
    private static final float REGULAR_TEXT_SIZE = 1.0f;
    private static final float BIG_IMAGE_SIZE = 1.2f;
    private static final float REGULAR_IMAGE_SIZE = 1.0f;
    private static final int BIG_IMAGE_PADDING_SIZE = 5;
    private static final int REGULAR_IMAGE_PADDING_SIZE = 0;
    /**
     * Returned by getOrientationFrom when no orientation is known.
     */
    private static final int NO_ORIENTATION = -1;
    @BindView(R.id.imageView_in_filterList)
    public ImageView filterImage;
    @BindView(R.id.filter_text_name)
    public TextView filterName;
    private View view;

    private ScreenOrientation orientation;

    FilterViewHolder(View view) {
        super(view);
        this.view = view;
        // Fills the @BindView fields, so it must run before the image view is configured below.
        ButterKnife.bind(this, view);
        filterImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        filterImage.setPadding(0, 0, 0, 0);

    }


    void setData(FilterViewItem item) {
        setRotation(item);
        setTextAndColor(item);
        setImageToFilterItem(item);
    }


    private void setRotation(FilterViewItem item) {
        // Drops any kept animation and zeroes the rotation property, so the angles applied below
        // are absolute rather than added to an earlier rotation.
        rotateWithoutAnimation(0, false); // reset orientation
        // First bind of this holder: adopt the item's orientation and snap to its angle.
        if (orientation == null) {
            orientation = item.getOrientation();
            rotateWithoutAnimation(getOrientationFrom(orientation), true);
        } else {
            // Example: the holder last showed a PORTRAIT item and the adapter has marked this item
            // LANDSCAPE with its from and to angles, so it animates between them; a later bind
            // with LANDSCAPE again snaps instead.
            if (orientation != item.getOrientation()) {
                orientation = item.getOrientation();
                rotateWithAnimation(item.getFromAngle(), item.getToAngle());
            } else {
                rotateWithoutAnimation(getOrientationFrom(orientation), true);
            }
        }
    }

    /**
     * Maps each known orientation to its angle; null falls through to NO_ORIENTATION.
     */
    private float getOrientationFrom(ScreenOrientation orientation) {
        if (orientation != null) {
            switch (orientation) {
                case PORTRAIT:
                    return ScreenOrientation.PORTRAIT.getAngle();
                case LANDSCAPE:
                    return ScreenOrientation.LANDSCAPE.getAngle();
                case REVERSED_PORTRAIT:
                    return ScreenOrientation.REVERSED_PORTRAIT.getAngle();
                case REVERSED_LANDSCAPE:
                    return ScreenOrientation.REVERSED_LANDSCAPE.getAngle();
            }
        }
        return NO_ORIENTATION;
    }

    private void rotateWithoutAnimation(float toDegree, boolean ivalidate) {
        // clearAnimation drops a kept animation transform, which would otherwise combine with the
        // rotation property set next.
        filterImage.clearAnimation();
        filterName.clearAnimation();
        filterImage.setRotation(toDegree);
        filterName.setRotation(toDegree);
        if (ivalidate) {
            filterImage.invalidate();
            filterName.invalidate();
        }
    }

    /**
     * Each view gets its own animation object with the same settings.
     */
    private void rotateWithAnimation(float fromOrientation, float toOrientation) {
        filterImage.startAnimation(setRotate(fromOrientation, toOrientation));
        filterName.startAnimation(setRotate(fromOrientation, toOrientation));
    }

    private RotateAnimation setRotate(float fromOrientation, float toOrientation) {
        RotateAnimation ra = new RotateAnimation(
                fromOrientation,
                toOrientation,
                RotateAnimation.RELATIVE_TO_SELF, PIVOT_ROTATION_VALUE,
                RotateAnimation.RELATIVE_TO_SELF, PIVOT_ROTATION_VALUE);
        ra.setDuration(DURATION_MILLIS);
        // Fill-after keeps the end angle once the 500 ms animation finishes; without it the views
        // would jump back to their property rotation.
        ra.setFillAfter(true);
        ra.setFillEnabled(true);
        return ra;
    }

    private void setTextAndColor(FilterViewItem item) {
        filterName.setText(itemView.getContext().getResources().getString(item.getName()));
        // Both branches set color and scale, because a recycled holder may still carry the
        // previous item's look.
        if (item.getChecked()) {
            filterName.setTextColor(view.getContext().getResources().getColor(R.color.colorAccent));
            filterName.setTextScaleX(BIG_TEXT_SIZE);
        } else {
            filterName.setTextColor(Color.WHITE);
            filterName.setTextScaleX(REGULAR_TEXT_SIZE);
        }
    }

    private void setImageToFilterItem(FilterViewItem item) {
        // Picasso loads the drawable resource asynchronously, so the image may appear after this
        // method returns.
        Picasso.get().load(item.getResourceID()).into(filterImage);
        if (item.getChecked()) {
            drawBlueRectangle(true);
            // A failure while setting the scale is logged and swallowed so that binding continues.
            try {
                filterImage.setScaleX(BIG_IMAGE_SIZE);
                filterImage.setScaleY(BIG_IMAGE_SIZE);
            } catch (Exception e) {
                MyLog.debugLog("FilterViewHolder", "set scale error: " + e.getMessage());
            }
        } else {
            drawBlueRectangle(false);
            try {
                filterImage.setScaleX(REGULAR_IMAGE_SIZE);
                filterImage.setScaleY(REGULAR_IMAGE_SIZE);
            } catch (Exception e) {
                MyLog.debugLog("FilterViewHolder", "set scale error: " + e.getMessage());
            }
        }
    }

    private void drawBlueRectangle(boolean selected) {
        // Padding is in pixels: a selected item is inset by 5 on each side, and deselecting
        // removes the inset.
        if (selected) {
            filterImage.setPadding(BIG_IMAGE_PADDING_SIZE, BIG_IMAGE_PADDING_SIZE, BIG_IMAGE_PADDING_SIZE, BIG_IMAGE_PADDING_SIZE);
        } else {
            filterImage.setPadding(REGULAR_IMAGE_PADDING_SIZE, REGULAR_IMAGE_PADDING_SIZE, REGULAR_IMAGE_PADDING_SIZE, REGULAR_IMAGE_PADDING_SIZE);
        }
    }
}
