package com.miderex.pictar.hippoCode.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import io.reactivex.disposables.Disposable;

import com.miderex.pictar.R;
import com.miderex.pictar.hippoCode.ModeStateMachine;

/**
 * Custom View for a Ruler Item - Extends the BaseCustomImageView and adds implementation for onClick
 * and the functionality for when the view becomes active / deactivated
 */
public class RulerItemCustomView extends BaseCustomImageView implements View.OnClickListener {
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
        // One listener serves all ruler items; onClick tells them apart by view id.
        this.setOnClickListener(this);

        // Subscribe for whenever the menu selection changes
        subscribeToMenuSelection();
    }

    private void subscribeToMenuSelection() {
        menuSelectionDisposable = modeStateMachine.getChangeMenuSelectionObservable()
                .doOnNext(menuSelection -> setSelectedItemUI()) // Set the UI according to the selected menu
                .subscribe();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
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

    /**
     * A click only sets the menu selection; the selected look is updated later through the
     * selection stream.
     */
    @Override
    public void onClick(View view) {
        // Based on the current clicked button set the correct menu selection
        switch (view.getId()) {
            case R.id.external_light_iv:
                modeStateMachine.setCurrentMenuSelection(ModeStateMachine.MenuSelection.MENU_EXTERNAL);
                break;
            case R.id.focus_iv:
                modeStateMachine.setCurrentMenuSelection(ModeStateMachine.MenuSelection.MENU_FOCUS);
                break;
            case R.id.iso_iv:
                modeStateMachine.setCurrentMenuSelection(ModeStateMachine.MenuSelection.MENU_ISO);
                break;
            case R.id.light_iv:
                modeStateMachine.setCurrentMenuSelection(ModeStateMachine.MenuSelection.MENU_LIGHT);
                break;
            case R.id.mode_iv_btn:
                modeStateMachine.setCurrentMenuSelection(ModeStateMachine.MenuSelection.MENU_MODE);
                break;
            case R.id.shutter_iv:
                modeStateMachine.setCurrentMenuSelection(ModeStateMachine.MenuSelection.MENU_S);
                break;
        }
    }

    /**
     * Method that controls when the button will change it's UI - it will change it's UI only when the actual
     * view is NOT currently selected (otherwise clicking it twice will toggle the selection, which we don't want)
     * In addition, make sure a sub-menu is open since the UI should only change when the sub-menu is open
     */
    private void setSelectedItemUI() {
        // Each item is selected only if it matches the menu, is not selected already, and the
        // sub-menu is open. A second event for the same menu therefore deselects it, and every
        // other item is always cleared.
        switch (modeStateMachine.getCurrentMenuSelection()) {
            case MENU_LIGHT:
                setSelected(getId() == R.id.light_iv && !isSelected() && modeStateMachine.getIsSubMenuOpen());
                break;
            case MENU_ISO:
                setSelected(getId() == R.id.iso_iv && !isSelected() && modeStateMachine.getIsSubMenuOpen());
                break;
            case MENU_MODE:
                setSelected(getId() == R.id.mode_iv_btn && !isSelected() && modeStateMachine.getIsSubMenuOpen());
                break;
            case MENU_S:
                setSelected(getId() == R.id.shutter_iv && !isSelected() && modeStateMachine.getIsSubMenuOpen());
                break;
            case MENU_FOCUS:
                setSelected(getId() == R.id.focus_iv && !isSelected() && modeStateMachine.getIsSubMenuOpen());
                break;
            case MENU_EXTERNAL:
                setSelected(getId() == R.id.external_light_iv && !isSelected() && modeStateMachine.getIsSubMenuOpen());
                break;
        }
    }


    /**
     * The view state is looked up by the String tag, not by the machine argument.
     */
    @Override
    public void setVisibilityState(ModeStateMachine machine) {
        // Based on the current view state set visibility
        switch (modeStateMachine.getViewState((String) getTag())) {
            case STATE_VISIBLE:
                setVisibilityInSuper(VISIBLE);
                setEnabled(true);
                break;
            case STATE_INVISIBLE:
                // Visibility is set to GONE but enabled is left alone, so an item hidden while
                // disabled stays disabled once it shows again.
                setVisibilityInSuper(GONE);
                break;
            case STATE_DISABLED:
                setVisibilityInSuper(VISIBLE);
                setEnabled(false);
                break;
        }
    }

    /**
     * Outside calls are ignored, so only setVisibilityState and setVisibilityInSuper change
     * visibility.
     */
    @Override
    public void setVisibility(int visibility) {
        // Disable ability to set the view's visibility. The visibility of the view will only be determined by the
        // view state
    }
}
