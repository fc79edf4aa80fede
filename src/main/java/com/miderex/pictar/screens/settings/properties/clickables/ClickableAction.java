package com.miderex.pictar.screens.settings.properties.clickables;

/**
 * The ClickableAction interface
 */
public interface ClickableAction {

    /**
     * The doAction is executed on the clickable property click
     */
    void doAction();
}
