/*
 * Runs a panel that slides down from the top under the user's finger. Visibility is pushed to the
 * panel and its children through a ConstraintSet; stickToFinger moves the panel with the touch
 * position; closeOpenFully snaps it open or shut on release; and checkStart decides whether a
 * touch may begin a drag. Position is a Y translation in the caller's ConstraintSet, where 0 is
 * fully open and minus the panel height is fully hidden, and the caller must apply the returned
 * set before the movement shows.
 */
package com.miderex.pictar.screens.mainscreen.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.miderex.pictar.screens.mainscreen.MainScreenContract;

public class FiltersCustomView extends ConstraintLayout {

    /**
     * These thresholds are compared directly with the Y values passed in; TRESHOLD_COLLAPSE
     * divides the panel height to give the snap point.
     */
    public int LOWER_MARGIN_TO_TOUCH = 80;
    public int UPPER_MARGIN_TO_TOUCH = 200;
    public int TRESHOLD_COLLAPSE = 2;


    public FiltersCustomView(Context context) {
        super(context);
    }

    public FiltersCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Visibility is written into the set, which is then applied to parent, and also onto the views
     * themselves, so the two stay consistent.
     */
    public void setFilterVisibility(int visibility, ConstraintSet constraintSet, ConstraintLayout parent) {
        for (int i = 0; i < getChildCount(); i++) {
            int id = getChildAt(i).getId();
            constraintSet.setVisibility(id, visibility);
            getChildAt(i).setVisibility(visibility);
        }
        int id = this.getId();
        constraintSet.setVisibility(id, visibility);
        constraintSet.applyTo(parent);
        setVisibility(visibility);
        invalidate();
    }

    public Pair<Boolean, ConstraintSet> closeOpenFully(float Y, ConstraintSet constraintSet, MainScreenContract.UserActionsListener presenter) {

        // With a 600 px panel the snap point is 300. Releasing at Y 250 hides the panel and
        // returns false, while Y 300 or more, or presenter mode 8, opens it fully and returns
        // true.
        if (Y < getHeight() / TRESHOLD_COLLAPSE && (presenter.getCurrentMode() != 8)) {
            setTranslation(constraintSet, -getHeight());
            return Pair.create(false, constraintSet);
        } else {
            setTranslation(constraintSet, 0);
            return Pair.create(true, constraintSet);
        }

    }

    public void setTranslation(ConstraintSet constraintSet, int i) {
        constraintSet.setTranslationY(this.getId(), i);
    }

    public ConstraintSet stickToFinger(float Y, ConstraintSet constraintSet) {
        // The panel's bottom edge follows the finger: at Y 200 with a height of 600 the
        // translation is −400. At or beyond the full height the set is returned unchanged, so the
        // panel is never pulled down past fully open.
        if (Y < (this.getHeight())) {
            setTranslation(constraintSet, (int) (Y - this.getHeight()));
        }
        return constraintSet;
    }

    public boolean checkStart(float ev) {
        //drawer up
        if (getY() == -getHeight()) {
            if (ev < LOWER_MARGIN_TO_TOUCH) {
                return true;

            }
            //  drawer down
        } else {
            if (ev < getHeight() + UPPER_MARGIN_TO_TOUCH) {
                return true;

            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Consuming every touch keeps events inside the panel from reaching views beneath it.
        return true;
    }

}
