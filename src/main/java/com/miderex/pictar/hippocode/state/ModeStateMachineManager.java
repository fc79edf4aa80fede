/*
 * Defines how other components drive and observe ModeStateMachine: setting the active mode and
 * menu selection, querying per-item view states, and subscribing to mode, menu, submenu and
 * overlay changes. Three getters return PublishSubject rather than Observable, so callers can also
 * push values into those streams.
 */
package com.miderex.pictar.hippocode.state;

import android.content.Context;

import com.miderex.pictar.model.MenuSelection;
import com.miderex.pictar.model.ModeCharacterization;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public interface ModeStateMachineManager {

    Observable<ModeStateMachine> getModeStateMachineObservable();

    void initModeStateMachine(Context context);

    void setCurrentMode(int modeId);

    ModeCharacterization getCurrentMode();

    void setCurrentMenuSelection(MenuSelection selection);

    MenuSelection getCurrentMenuSelection();

    ModeStateMachine.ViewState getViewState(String itemId);

    PublishSubject<MenuSelection> getChangeMenuSelectionObservable();

    PublishSubject<Boolean> getIsSubMenuOpenObservable();

    PublishSubject<Boolean> getIsOverlayScreenOpenObservable();

    void setIsOverlayScreenOpen(boolean isOverlayScreenOpen);

    boolean getIsSubMenuOpen();

    void closeSubmenuOnModeChangeFromModesSlider();

}
