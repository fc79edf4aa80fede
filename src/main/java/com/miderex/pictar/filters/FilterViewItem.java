/*
 * Data for one entry in the filter list: name and image resource ids, the id of the filter it
 * selects, two slider descriptions, whether it is checked, and an orientation with the start and
 * end angles used to animate rotation. Items start unchecked with no orientation; the adapter
 * fills in orientation and angles when the screen turns.
 */
package com.miderex.pictar.filters;

import com.miderex.pictar.utils.ScreenOrientation;

public class FilterViewItem {
    private final int resourceID; // the image in a filter item on the list
    private boolean checked; // if the filter item is selected
    private int nameResourceId; // the filter item text
    private int filterId; // the matching filter ID
    private FilterSlidersParams firstParameter; // the first slider attributes
    private FilterSlidersParams secondParameter; // the second slider attributes

    private ScreenOrientation orientation;

    /**
     * The view holder reads these angles only when the item's orientation differs from the one it
     * last showed.
     */
    public float getFromAngle() {
        return fromAngle;
    }

    public void setFromAngle(float fromAngle) {
        this.fromAngle = fromAngle;
    }

    public float getToAngle() {
        return toAngle;
    }

    public void setToAngle(float toAngle) {
        this.toAngle = toAngle;
    }

    private float fromAngle;

    private float toAngle;

    FilterViewItem(int nameResourceId, int filterId,
                   FilterSlidersParams firstParameter,
                   FilterSlidersParams secondParameter, int resourceID, float fromAngle, float toAngle) {
        this.nameResourceId = nameResourceId;
        this.filterId = filterId;
        this.firstParameter = firstParameter;
        this.secondParameter = secondParameter;
        this.resourceID = resourceID;
        this.fromAngle = fromAngle;
        this.toAngle = toAngle;
        this.checked = false;
    }

    /**
     * Returns a string resource id, not text; the holder resolves it.
     */
    public int getName() {
        return nameResourceId;
    }

    public int getFilterId() {
        return filterId;
    }

    public int getResourceID() {
        return resourceID;
    }

    public void setOrientation(ScreenOrientation orientation) {
        this.orientation = orientation;
    }

    public ScreenOrientation getOrientation() {
        return orientation;
    }

    public FilterSlidersParams getFirstParameter() {
        return firstParameter;
    }

    public FilterSlidersParams getSecondParameter() {
        return secondParameter;
    }

    boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Range and default for one slider, plus a flag that isSliderAvailable reports as is.
     */
    public static class FilterSlidersParams {
        private boolean haveSlider;
        private float minParamSliderVal;
        private float maxParamSliderVal;
        private float defaultParamSliderVal;
        private float stepParamSliderVal;

        FilterSlidersParams(boolean haveSlider, float minParamSliderVal, float maxParamSliderVal, float defaultParamSliderVal) {
            this.haveSlider = haveSlider;
            this.minParamSliderVal = minParamSliderVal;
            this.maxParamSliderVal = maxParamSliderVal;
            this.defaultParamSliderVal = defaultParamSliderVal;
            // The range is split into 20 steps: for example min 0 and max 1 give a step of 0.05,
            // and equal min and max give a step of 0.
            this.stepParamSliderVal = (maxParamSliderVal - minParamSliderVal) / 20;
        }

        public boolean isSliderAvailable() {
            return haveSlider;
        }

        public float getMinParam() {
            return minParamSliderVal;
        }

        public float getMaxParam() {
            return maxParamSliderVal;
        }

        public float getDefaultParam() {
            return defaultParamSliderVal;
        }

        public float getStepParam() {
            return stepParamSliderVal;
        }
    }
}
