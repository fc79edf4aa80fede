/*
 * Event carrying one ModeOptionModel; the adapter and holder post it on the default EventBus when
 * an option becomes selected.
 */
package com.miderex.pictar.screens.settings.events;

import com.miderex.pictar.model.ModeOptionModel;

public class SetScrollerListEvent {

    private ModeOptionModel item;

    public SetScrollerListEvent(ModeOptionModel item) {
        this.item = item;
    }

    public ModeOptionModel getItem() {
        return item;
    }
}
