package com.miderex.pictar.actions.buttons;

/**
 * simple interface represent an ButtonAction
 */
public interface ButtonAction {

    /**
     * Implement this method to represent the ButtonAction behaviour.
     */
    void doAction();
}
