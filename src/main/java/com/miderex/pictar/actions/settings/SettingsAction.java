/*
 * Contract for settings actions: doAction applies one change, and getResult returns a list of T
 * that may be null.
 */
package com.miderex.pictar.actions.settings;

import java.util.List;

public interface SettingsAction<T> {
    void doAction();
    List<T> getResult();
}
