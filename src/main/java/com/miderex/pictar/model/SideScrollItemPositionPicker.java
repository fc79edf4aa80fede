/*
 * Single-method interface reporting a position; ModeSettingsMapHolder registers a Gson adapter for
 * it.
 */
package com.miderex.pictar.model;

public interface SideScrollItemPositionPicker {

    int getPosition();
}
