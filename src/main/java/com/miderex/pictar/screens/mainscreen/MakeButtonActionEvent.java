package com.miderex.pictar.screens.mainscreen;

import com.miderex.pictar.actions.buttons.ButtonAction;
import com.miderex.pictar.model.SideScrollItem;

/**
 * Posted when a side scroll item becomes the selected one; the main screen runs its action.
 */
public class MakeButtonActionEvent {
    private final SideScrollItem item;

    public MakeButtonActionEvent(SideScrollItem item, int position) {
        // The item is kept, not its action, so the action is read when a handler asks for it. item
        // must not be null.
        this.item = item;
    }

    public ButtonAction getAction() {
        return item.getAction();
    }
}
