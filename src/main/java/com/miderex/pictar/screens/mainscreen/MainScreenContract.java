/*
 * Declares the two sides of the main camera screen's contract: View lists the calls that change or
 * query what the screen shows, and UserActionsListener lists the calls the screen makes for its
 * state and actions. Neither interface has code, so all behaviour lives in the implementing
 * classes, and these declarations only fix the names, argument types and return types both sides
 * rely on. The two halves are also tied by type: View methods accept listener types nested in
 * MainScreenPresenter, and UserActionsListener returns and receives view-layer objects such as a
 * ConstraintLayout, a TouchViewOverlay and an AutoFitTextureView. Many layout calls pass Android
 * view ids and int margins rather than view objects.
 */
package com.miderex.pictar.screens.mainscreen;

import android.graphics.Rect;
import android.hardware.camera2.params.Face;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import com.miderex.pictar.application.event.AddFragmentEvent;
import com.miderex.pictar.camera.AutoFitTextureView;
import com.miderex.pictar.filters.FilterListAdapter;
import com.miderex.pictar.filters.FilterViewItem;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.model.SideScrollItem;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.mainscreen.customviews.CustomTimer;
import com.miderex.pictar.screens.mainscreen.customviews.cursor.TouchViewOverlay;
import com.miderex.pictar.sound.PhysicalButton;
import com.miderex.pictar.utils.ScreenOrientation;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

public interface MainScreenContract {

  /**
   * Several methods here take boxed Integer, Long, Boolean or Float parameters, so an
   * implementation can be handed null and must decide what that means.
   */
  interface View {

    void scrollExposureSideAdapterChooseItem(Integer position);

    void scrollSideAdapterChooseItem(Integer position);

    /**
     * Overloads the Integer version above: an argument of type Long, such as 5000L, selects this
     * method, while an Integer position selects the other, so the caller's argument type decides
     * which one runs.
     */
    void scrollSideAdapterChooseItem(Long millis);

    void addFragment(AddFragmentEvent event);

    Fragment getCurrentFragment();

    void showExposureAndFocusLock(boolean show);

    void focusUpdateLocation(boolean calledFromFragment);

    void mainScreenHideShow(boolean show);

    /**
     * Paired with addDisposable below for RxJava Disposable handles; disposing a handle ends its
     * subscription, so whoever holds the handles decides when that work stops.
     */
    void removeDisposable(Disposable disposable);
    void addDisposable(Disposable disposable);

    boolean isMainScreenHidden();

    boolean isViewFinderOn();

    void onFocusRelease();

    void showToastMessageWithString(String message);

    void showToastMessageWithId(int messageId);

    void setMaximumZoom(Float maximumZoom);

    void adaptGridToRatio();

    void activateExposureAndFocusLock(boolean state);

    void activateExposureAndFocusLockUI(boolean state);

    void setGivenTextOnGivenSideScrollView(String title, String modeName);

    void setSideScrollItemsByCurrentMode(boolean reset);

    void videoEnd();

    void videoStart();

    void onPictureTaken(Boolean video);

    void onExposureChange(Integer exposure);

    void setExposure(int exposure);

    void setExposureText(String circleText);

    void setISO(Integer iso);

    void updateOrientation();

    void setShutter(Long shutter);

    void checkFilter(int action);

    void incrementFirstSliderValue();

    void decrementFirstSliderValue();

    void showFiltersLayout(boolean show);

    void setSliderParams(int min, int max, int current);

    void addFiltersToList(List<FilterViewItem> newList);

    /**
     * Returns two integers packed in a kotlin Pair, read through getFirst and getSecond; which
     * maximum sits in which slot is set by the implementation.
     */
    Pair<Integer, Integer> getFiltersMaxValues();

    void setFaceDetection(boolean show);

    /**
     * The array's length and bucket order are whatever the caller supplies; the signature fixes
     * neither.
     */
    void setHistogram(int[] histogramLuma);

    /**
     * Takes camera2 Face results, whose bounds are in sensor active-array coordinates, so drawing
     * them over the preview needs a mapping to view coordinates.
     */
    void updateFacesTracker(Face[] faces);

    /**
     * Delivers the focus mode, an afPixels value, integer-keyed manual exposure data and a ProRes
     * flag in one call, so one refresh sees all of them together.
     */
    void updateMainView(int focusMode, int afPixels, HashMap<Integer, Integer> manualExposureModeData, boolean isVideoProResMode);

    List<FilterViewItem> getFilterList();

    void updateFilterItem(int newValue);

    void setWhiteBalanceSeekbarParams(int min, int max);

    void setAvailable();

    void setUnavailable();

    void fitUiToViewFinderWindow(Boolean heightChanged);

    void moveViewFinderUiWindowX(float x);

    void moveViewFinderUiWindowY(float y);

    void saveIsoTopMargin(Boolean real);

    void setMaxExposure(int maxExposure);

    void setFilterVisibility(int filterId, int visibility);

    void setExposureCompensationSliderVisibility(int visibility);

    /**
     * Each of these constraint setters takes plain int ids and a margin, so swapped arguments
     * still compile.
     */
    void setBottomConstraint(int topId, int bottomId, int margin);

    /**
     * The argument order is bottomId then topId, the reverse of setBottomConstraint above, so
     * callers must check which id goes first.
     */
    void setTopConstraint(int bottomId, int topId, int margin);

    void setEndConstraint(int startViewId, int endViewId, int margin);

    void setStartConstraint(int startViewId, int endViewId, int margin);

    /**
     * The four side arguments are plain ints in start, top, end, bottom order; nothing in the type
     * stops them from being passed in the wrong order.
     */
    void setConstraint(int constrainedViewId, int startSide, int topSide,
                       int endSide, int bottomSide);

    void setVisibilityToConstraintSet(int viewId, int visibility);

    void setZoomBarProgress(int progress);

    void showAndSetFocusCircle(int maxRadius, boolean saveExposure);

    void setMaxFocus(int maxRadius);

    /**
     * Uses a listener type nested in MainScreenPresenter, as do setScreenShutterListener and
     * setZoomSpeedBarListener, so View depends on that presenter class.
     */
    void setFocusBarListener(MainScreenPresenter.OnProgressChangedListener autoFocusListener);

    int getCustomViewVisibility();

    void hideFocusBar();

    void showFocusBar();

    void showAndSetFocusBar(boolean hideZoomTV, int focus);

    void updateZoomTv(float progress);

    void animateViews();

    void onCameraSwitch(boolean front);

    void changeModeInStateMachine(Integer mode);

    void setShutterTVDenominator(int num);

    void setShutterTVNominator(int num);

    void hideIsoTV();

    void showIsoTV();

    void hideShutterTV();

    void showShutterTV();

    void hideApertureTV();

    void showApertureTV();

    void setAperture(float aperture);

    void setTimerIcon(int iconId);

    void afterTimerCursorUpdate();

    void openZoomBar();

    void setScreenShutterListener(MainScreenPresenter.OnScreenShutterPressedListener l);

    int getShutterVisibility();

    int getIsoVisibility();

    void setZoomSpeedBarListener(MainScreenPresenter.OnProgressChangedListener l);

    void closeZoomSpeedBar();

    void forceOpenLayout();

    void checkVideoMode(boolean checkedMode);

    void focusAnimation(Boolean forceUI);

    void focusTouched(Boolean forceUI);

    void showFocusCircle();

    void hideFocusCircle();

    void showWBIcon();

    void hideWBIcon();

    void hideRawIcon();

    void showRawIcon();

    void hideECSlider();

    void showECSlider();

    void showVideoEditingInProcess(boolean send);

    /**
     * Turns a shutter value given as a double into display text; the unit and format belong to the
     * implementation.
     */
    String getShutterString(double v);

    /**
     * Receives both the target and the starting angle in degrees, plus the orientation enum, so an
     * implementation has both ends of a rotation.
     */
    void setAdapterOrientation(float toDegrees, float fromDegrees, ScreenOrientation screenOrientationEnum);

    void showOrHideSideScroll(boolean show);

    void onButtonPressed();

    void showSideScrollDescriptionAndValue(boolean b);

    void showUpperShutterText(boolean b);

    void showUpperIsoText(boolean b);

    void showUpperFText(boolean b);

    void setBatteryPercentage(int level);

    void onDataReceived(HashMap<Integer, Integer> data, int height, int width, int orientation);

    void onOrientationChanged(ScreenOrientation screenOrientationEnum);

    void onPhysicalButtonClick();

    void setHorizonView(Integer integer);

    void showGrid(boolean checked);

    /**
     * The RotateAnimation returned by UserActionsListener.setRotate is an Animation, so it fits
     * this parameter.
     */
    void setHistogramAnimation(Animation newAnimation);

  }

  /**
   * Besides commands, this side returns values the screen reads, such as the sensor size as a
   * Rect, the current mode, and the LocalData preferences object.
   */
  interface UserActionsListener {

    void showFilterSeekBars();

    void updateViewAvailability();

    /**
     * Receives the live ConstraintLayout and a ConstraintSet for the chained icons; the firstTime
     * flag tells the initial call apart from later ones.
     */
    void setUiElements(ConstraintLayout constraintLayout, ConstraintSet iconsChainedConstraints, boolean firstTime);

    void attach(TouchViewOverlay manualModeView, FilterListAdapter filterListAdapter);

    void getData();

    void checkIfShowFocusCircle(boolean isFreeByInitCommand);

    void doHistogramAnimation(float zoomAngle, float cameraAngle, ScreenOrientation screenOrientation);

    ModeStateMachineManager getModeStateMachine();

    int getCurrentMode();

    boolean isVideoProMode();

    void lockExposure();

    void unlockExposure();

    /**
     * Despite the is prefix it returns an int, so callers compare the value rather than using it
     * directly as a condition.
     */
    int isTimer();

    void takePhoto();

    Rect getSensorDimensions();

    void manualClick();

    boolean checkIsInGallery();

    FilterViewItem getCurrentFilter();

    void restrictFilterRawFormat();

    boolean isIsoShutterUpperTextVisible();

    boolean isFUpperTextVisible();

    void checkIfShowUpperIsoText(boolean show);

    void checkIfShowUpperShutterText(boolean show);

    void setIsInGallery(Boolean isInGallery);

    /**
     * This and saveCurrentFilter are both keyed by a mode int, so a saved filter is looked up by
     * the mode passed in.
     */
    void resetToSavedFilter(int currentMode);

    void saveCurrentFilter(int currentMode);

    int getCurrentFocusMode();

    int getCurrentExposureCompensation();

    void updateTimerDrawable();

    int getTimerDrawable(int timer);

    void setFilter(int newMode);

    void resetShutterValue();

    void resetIsoValue();

    void resetExposureSlider();

    void setFilterFirstValue(int actionId, int value);

    void setFilterSecondValue(int actionId, int value);

    void setFilterFirstParamFloat(int actionId);

    void setFilterSecondParamFloat(int actionId);

    String getCurrentAspectRatio();

    boolean isRawFormat();

    boolean isFilterModeEnabled();

    int checkFilterMode();

    LocalData getPrefs();

    void switchCamera();

    void switchFrontCameraSelected();

    void setWhiteBalanceOn(boolean isOn);

    boolean isWhiteBalanceOn();

    boolean isFrontFacing();

    boolean isVideoBasedMode();

    void subscribeToPhysicalButtons();

    void unsubscribeFromPhysicalButtons();

    void setSavedSlider(int currentMode, int currentFirstValue);

    void playTakePhotoSound();

    /**
     * Returns SideScrollItem objects, whereas getNewSideScrollData returns MainScreenScrollItem,
     * the element type that handleSideScrollSelection expects.
     */
    List<SideScrollItem> getSideScrollData();

    AutoFitTextureView getTextureView();

    void initFilterList();

    void updateFilters();

    void showFocusAndExposureLock();

    /**
     * The calledByScroll flag tells a scroll-driven selection apart from a direct one; the same
     * flag appears on handleSideScrollSelection.
     */
    void changeFilter(int position, List<FilterViewItem> filters, boolean calledByScroll);

    void initFiltersState();

    void rotateFilterItems(float toDegrees, float fromDegrees);

    int getSideScrollPosition();

    int getZoomSpeedProgress();

    void setZoomSpeedSliderIsOpen(boolean b);

    void monitorBatteryState(int level);

    String getTimerStr(long millis, Fragment fragment);

    void initTimer(CustomTimer timer, android.view.View timerTV);

    /**
     * Takes a boxed Long, so a null shutter value can reach the implementation.
     */
    void calcShutterInSeconds(Long shutter);

    void handleSideScrollSelection(int position, boolean calledByScroll, List<MainScreenScrollItem> list);

    float getPrefsViewFinderMarginX();

    float getPrefsViewFinderMarginY();

    void checkIfShowUpperFText(boolean isPixel);

    void checkFocusProperties(int currentFocusMode);

    void modeScrollerClosed(String tag, boolean isVideo, boolean isPixel);

    boolean isFilterOn();

    boolean isPixelInVideoMode();

    void setSensorMovementValues(float x, float y, float z);

    void openCloseFilters(Boolean v);

    List<MainScreenScrollItem> getNewSideScrollData();

    void updateCurrentOrientation();

    void setCurrentFilter(int mode, List<FilterViewItem> initList);

    void checkIfShowFocus(boolean freeForAll);

    void resetFilterMode();

    void setConstraintDirection(int filterBtnId, int sideScrollViewId, int rightId, int margin);

    /**
     * Takes cameraAngle before zoomAngle, the reverse of doHistogramAnimation, so the two float
     * arguments must not be copied across in the same order.
     */
    RotateAnimation setRotate(float cameraAngle, float zoomAngle, int duration);

    void lockVideoExposure(PhysicalButton button);

  }

}
