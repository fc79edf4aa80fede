/*
 * Wraps one SideScrollItemsHolder as the slider actions inside ModeSettingsModel; it holds that
 * single holder, not a map.
 */
package com.miderex.pictar.model;

public class SliderActionsMapHolder {

    private SideScrollItemsHolder sliderActions;

    public SliderActionsMapHolder(SideScrollItemsHolder sliderActions) {
        this.sliderActions = sliderActions;
    }

    public SideScrollItemsHolder getSliderActions() {
        return sliderActions;
    }

    public void setSliderActions(SideScrollItemsHolder sliderActions) {
        this.sliderActions = sliderActions;
    }
}
