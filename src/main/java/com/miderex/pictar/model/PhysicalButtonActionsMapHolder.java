/*
 * Maps button ids to ButtonAction for one mode and looks actions up by id.
 */
package com.miderex.pictar.model;

import com.miderex.pictar.actions.buttons.ButtonAction;

import java.util.HashMap;

public class PhysicalButtonActionsMapHolder {

    private HashMap<Integer, ButtonAction> actionsMap;

    public PhysicalButtonActionsMapHolder() {
    }

    public PhysicalButtonActionsMapHolder(HashMap<Integer, ButtonAction> actionsMap) {
        this.actionsMap = actionsMap;
    }

    public ButtonAction getButtonAction(int buttonId) {
        // Returns null for an id with no entry; actionsMap must already be set, by the map
        // constructor or by Gson, or the lookup throws NullPointerException.
        return actionsMap.get(buttonId);
    }

    public HashMap<Integer, ButtonAction> getActionMap() {
        return actionsMap;
    }
}
