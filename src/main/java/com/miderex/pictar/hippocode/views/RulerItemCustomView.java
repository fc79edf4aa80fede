/*
 * Base class for the icons on the ruler menu. Each icon is its own click listener: a click maps
 * the view's id to a MenuSelection and sets it on the mode state machine. The filter icon instead
 * picks a filter submenu from the current mode. Every menu-selection event recomputes the selected
 * state of each item. That state toggles off when the same selection arrives again for an item
 * that is already selected. Visibility comes from the state machine by tag, and public
 * setVisibility is ignored.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.miderex.pictar.R;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.model.MenuSelection;

import io.reactivex.disposables.Disposable;

public class RulerItemCustomView extends BaseCustomImageView implements View.OnClickListener {

    /**
     * Null before init and disposed but kept after detach; onAttachedToWindow checks both states
     * before subscribing again.
     */
    private Disposable menuSelectionDisposable;

    public RulerItemCustomView(Context context) {
        super(context);
    }

    public RulerItemCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RulerItemCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        super.init();
        // Registering itself lets onClick dispatch on the id of whichever ruler icon this instance
        // is.
        setOnClickListener(this);

        subscribeToMenuSelection();
    }

    private void subscribeToMenuSelection() {
        menuSelectionDisposable = modeStateMachine.getChangeMenuSelectionObservable().
                doOnNext(menuSelection -> setSelectedItemUI())
                .subscribe();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resubscribes only without a live subscription, so the first attach after init does not
        // duplicate it.
        if (menuSelectionDisposable == null || menuSelectionDisposable.isDisposed()) {
            subscribeToMenuSelection();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (menuSelectionDisposable != null) {
            menuSelectionDisposable.dispose();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here do nothing on click.
        switch (v.getId()) {
            case R.id.mode_iv_btn:
                modeStateMachine.setCurrentMenuSelection(MenuSelection.MENU_MODE);
                break;
            case R.id.iso_iv:
                modeStateMachine.setCurrentMenuSelection(MenuSelection.MENU_ISO);
                break;
            case R.id.light_iv:
                modeStateMachine.setCurrentMenuSelection(MenuSelection.MENU_EXPOSURE);
                break;
            case R.id.shutter_iv:
                modeStateMachine.setCurrentMenuSelection(MenuSelection.MENU_SHUTTER);
                break;
            case R.id.focus_iv:
                modeStateMachine.setCurrentMenuSelection(MenuSelection.MENU_FOCUS);
                break;
            case R.id.external_light_iv:
                modeStateMachine.setCurrentMenuSelection(MenuSelection.MENU_EXTERNAL_LIGHT);
                break;
            case R.id.filter_menu_item_iv:
                // The filter icon has no single menu; the choice depends on the current mode.
                modeStateMachine.setCurrentMenuSelection(getCustomFilterMenuSelection());
                break;
        }
    }

    private void setSelectedItemUI() {
        // Example: with selection MENU_ISO and the submenu open, an unselected iso_iv becomes
        // selected and every other item becomes unselected. If the same event arrives again,
        // iso_iv is already selected, so it is cleared.
        switch (modeStateMachine.getCurrentMenuSelection()) {
            case MENU_MODE:
                setSelected(getId() == R.id.mode_iv_btn && !isSelected() && modeStateMachine.getIsSubMenuOpen());
                break;
            case MENU_ISO:
                setSelected(getId() == R.id.iso_iv && !isSelected() && modeStateMachine.getIsSubMenuOpen());
                break;
            case MENU_EXPOSURE:
                setSelected(getId() == R.id.light_iv && !isSelected() && modeStateMachine.getIsSubMenuOpen());
                break;
            case MENU_EXTERNAL_LIGHT:
                setSelected(getId() == R.id.external_light_iv && !isSelected() && modeStateMachine.getIsSubMenuOpen());
                break;
            case MENU_SHUTTER:
                setSelected(getId() == R.id.shutter_iv && !isSelected() && modeStateMachine.getIsSubMenuOpen());
                break;
            case MENU_FOCUS:
                setSelected(getId() == R.id.focus_iv && !isSelected() && modeStateMachine.getIsSubMenuOpen());
                break;
            // All four filter menus map to the single filter icon.
            case MENU_SATURATION:
            case MENU_SOFTENING:
            case MENU_COLOR_CORRECTION:
            case MENU_SEPIA:
                setSelected(getId() == R.id.filter_menu_item_iv && !isSelected() && modeStateMachine.getIsSubMenuOpen());
                break;
            // MENU_NONE clears the selection on every item, whatever its id.
            case MENU_NONE:
                setUnselected();
                break;
        }
    }

    private void setUnselected() {
        setSelected(false);
    }

    private MenuSelection getCustomFilterMenuSelection() {
        // Example: mode 10 gives MENU_SOFTENING, and modes 11, 13 and 15 give MENU_SATURATION.
        // Mode 17 gives MENU_SEPIA, and any other mode, including 0, gives MENU_COLOR_CORRECTION.
        switch (prefs.getCurrentMode()) {
            case 10:
                return MenuSelection.MENU_SOFTENING;
            case 15:
                return MenuSelection.MENU_SATURATION;
            case 13:
            case 11:
                return MenuSelection.MENU_SATURATION;
            case 17:
                return MenuSelection.MENU_SEPIA;
            default:
                return MenuSelection.MENU_COLOR_CORRECTION;
        }
    }

    @Override
    public void setVisibilityState(ModeStateMachineManager manager) {
        // Uses the injected field rather than the manager argument, with the tag cast to String as
        // the key. STATE_INVISIBLE maps to GONE, so the icon takes no space, and other states
        // leave visibility unchanged.
        switch (modeStateMachine.getViewState((String) getTag())) {
            case STATE_VISIBLE:
                setVisibilityInSuper(View.VISIBLE);
                break;
            case STATE_INVISIBLE:
                setVisibilityInSuper(View.GONE);
                break;
        }
    }

    /**
     * Never calls super; this class changes visibility only through setVisibilityInSuper.
     */
    @Override
    public void setVisibility(int visibility) {
        //Must be empty
    }
}
