/*
 * Declares the settings store that the side-scroll pickers read, with int, boolean, string and
 * list values set and read through paired methods. Plain getters answer at the moment of the call,
 * while the RxJava Observable and PublishSubject accessors let callers subscribe instead. The
 * position pickers call getCurrentFlashMode, getCurrentISOPosition and getCurrentShutterPosition,
 * and the convert methods turn an ISO or shutter argument into an int position.
 */
package com.miderex.pictar.repository;

import android.util.Range;
import android.util.Size;

import com.miderex.pictar.filters.FilterViewItem;
import com.miderex.pictar.model.ModeSettingsModel;
import com.miderex.pictar.model.UserSettingsModel;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public interface LocalData {
    /**
     * The chosen fps is stored as an int position. saveFpsSupportedList takes an array of
     * Range<Integer>, yet getFpsSupportedList returns Integers, so how each range becomes a list
     * entry is left to the implementation; isFpsSupported answers for one Range.
     */
    void    setCurrentFpsIdPosition(int position);
    int     getCurrentFpsIdPosition();
    boolean isFpsSupported(Range<Integer>  range);
    void    saveFpsSupportedList(Range<Integer>[] fpsList);
    ArrayList<Integer> getFpsSupportedList();
    /**
     * A PublishSubject delivers only items emitted after a subscriber joins and replays nothing
     * earlier, so subscribe before the event can occur; the return type also lets any caller push
     * values with onNext, which the Observable getters do not.
     */
    PublishSubject<Integer> getFpsNotSupportedObservable();
    Observable<Integer> getCurrentFpsObservable();

    void    onStart();
    void    onStop();

    void    setCurrentFilterMode(int currentFilter);
    int     getCurrentFilterMode();

    boolean isFancy();

    void    resetExposureCompensationSlider(boolean wipeOverrides);

    void    setIsFancy(boolean isFancy);

    boolean isVideoMode();

    void    setIsLogin(boolean isLogin);

    boolean isLogin();

    void setSupportRawFormat(boolean supportRawFormat);

    boolean isRawFormatSupported();

    void setCameraAspectRatio(int aspectRatio);

    void saveModeSettings(ModeSettingsModel modeSettingsModel);

    ModeSettingsModel getModeSettings(int mode);

    void saveUserSettings(UserSettingsModel userSettingsModel);

    /**
     * FlashModePicker passes this value on unchanged, while VideoFlashModePicker keeps only 0 or 3
     * and turns every other value into 0. getNextFlashMode and getPrevFlashMode take no argument,
     * so their result comes from the state the implementation holds.
     */
    int getCurrentFlashMode();

    int getNextFlashMode();

    int getPrevFlashMode();

    /**
     * These also take no argument, so their result likewise rests on the implementation's own
     * current mode.
     */
    int getNextMode();

    int getPrevMode();

    /**
     * Width and height are saved and read by separate calls, so changing the ratio takes two
     * saves, and each getter returns its own side.
     */
    void saveRatioWidth(int sizeWidth);

    void saveRatioHeight(int sizeHeight);

    int getRatioWidth();

    int getRatioHeight();

    void setIsZoomBlocked(boolean isZoomBlocked);

    /**
     * Returns the flag given to setIsZoomBlocked.
     */
    boolean isZoomBlocked();

    /**
     * The maximum zoom is a boxed Float, so null can be stored and returned; unboxing a null
     * result into a float throws NullPointerException.
     */
    void setMaxZoomFromCamera(Float maxZoomFromCamera);

    Float getMaxZoomFromCamera();

    void setColorCorrectionValue(int colorCorrectionValue);

    void setCurrentHistogramMode(int currentHistogramMode);

    int getCurrentWhiteBalanceMode();

    void setWhiteBalanceOn(boolean isWhiteBalanceOn);

    boolean isWhiteBalance();

    void setOriginalAspectRatio(int originalRatio);

    int getOriginalAspectRatio();

    void setDefaultAspectRatio();

    Observable<Integer> getAspectRatioObservable();

    int getCurrentAspectRatio();

    /**
     * Hardware, lens and external light selections are ints, each with a setter, a getter and an
     * Observable accessor declared further down.
     */
    void setSelectedHardware(int selectedHardware);

    void setSelectedLens(int selectedLens);

    void setSelectedExternalLight(int selectedLight);

    int getSelectedHardware();

    int getSelectedLens();

    int getSelectedExternalLight();

    Observable<Integer> getSelectedHardwareObservable();

    Observable<Integer> getSelectedLensObservable();

    /**
     * The setter takes no argument, so callers can only mark the flag and cannot choose its value.
     */
    boolean getExternalLightBarcodeSubmitted();

    void setExternalLightBarcodeSubmitted();

    /**
     * Display items come back as a list of string lists, and swapButtonAllocation takes two item
     * indices into that allocation.
     */
    List<List<String>> getCurrentButtonAllocationDisplayItems();

    void swapButtonAllocation(int firstItemIndex, int secondItemIndex);

    Observable<Integer> getSelectedExternalLightObservable();

    boolean isModeWithCustomFilter();

    void setIsRegular(boolean isRegular);

    boolean isRegular();

    void setIsFancyFirstCheck(boolean isFancyFirstCheck);

    boolean isFirstCheckCase();

    void setCurrentFaceDetectionMode(int currentFaceDetection);

    int getCurrentFaceDetectionMode();

    int getCurrentGridMode();

    Observable<Integer> getCameraModeObservable();

    int getCurrentCameraMode();

    Observable<Integer> getPictureSavedObservable();

    void setCurrentGeoTagging(int currentGeoTagging);

    void setCurrentVolume(int currentVolume);

    int getCurrentVolume();

    int getVolumeMode();

    int getProfile();

    List<Integer> getProfileModeMap();

    int getCurrentMode();

    int getCurrentHDRMode();

    int getCurrentLensMode();

    Observable<Integer>  getWhiteBalanceObservable();

    int getSaturationBarValue();

    void setSaturationBarValue(int saturationBarValue);

    int getSepiaBarValue();

    void setSepiaBarValue(int sepiaBarValue);

    void setWhiteBalanceValue(int whiteBalanceValue);

    int getWhiteBalanceValue();

    /**
     * The lock state can be read now with isFocusLocked or followed as an Observable of Boolean.
     */
    Observable<Boolean> getFocusLockObservable();

    boolean isFocusLocked();

    void setFocusIsLocked(boolean isFocusLocked);

    Observable<Integer> getFocusModeObservable();

    int getCurrentFocusMode();

    void setCurrentFocusMode(int currentFocusMode);

    /**
     * The setting goes in as an int but comes back from wasFilterModeEnabledInSettings as a
     * boolean, so the implementation decides which ints count as enabled.
     */
    void setFilterModeEnabledInSettings(int filterModeEnabledInSettings);

    boolean wasFilterModeEnabledInSettings();

    String getBarcode();

    void setBarcode(String barcode);

    void setBarcodeDone(boolean barcodeDone);

    boolean isBarcodeDone();

    void setWhiteBalanceMode(int whiteBalanceMode);

    void saveMode(int mode);

    Observable<Integer> getFlashModeObservable();

    Observable<Integer> getFaceDetectionModeObservable();

    Observable<Integer> getVideoStabilizationModeObservable();

    Observable<Integer> getGridModeObservable();

    Observable<Integer> getSelectedTimerObservable();

    Observable<Integer> getZoomSpeedSettingObservable();

    void setCurrentZoomSpeed(int currentSpeed);

    int getCurrentZoomSpeed();

    void setZoomSpeedBarIsOpen(boolean isOpen);

    boolean getZoomSpeedBarIsOpen();

    boolean getIsGridEnabledByMode();

    void setGridEnabledByMode(boolean isGridEnabledByMode);

    boolean getIsHorizonEnabledByMode();

    void setHorizonEnabledByMode(boolean isHorizonEnabledByMode);

    void setCurrentGridMode(int currentGridMode);

    void setCurrentTimerMode(int currentTimerMode);

    int getCurrentTimerMode();

    void setVolumeMode(int volumeMode);

    String getMenuSelection();

    void setMenuSelection(String menuSelection);

    boolean getIsFaceDetectionEnabledByMode();

    void setFaceDetectionEnabledByMode(boolean setFaceDetectionEnabledByMode);

    int getCurrentGeoTagging();

    boolean isAutoFocusAvailableInMode();

    /**
     * These subjects carry values: a Size, and a kotlin.Pair of two Integers. Subscription timing
     * works as described for the fps subject above.
     */
    PublishSubject<Size> getResNotSupportedObservable();

    PublishSubject<Pair<Integer, Integer>> getPhysicalButtonsChangedPublishSubject();

    Size getMinSupportedRes();

    boolean isPostProductionVideoMode();

    int getLastCameraMode();

    void setSliderActionsOnMenuChange();

    boolean is1X1Supported();

    void setSupport1X1(boolean is1X1Supported);

    int getCurrentImageFormatMode();

    void setCurrentImageFormatMode(int currentImageFormatMode);

    Observable<Integer> getImageFormatModeObservable();

    boolean isTakePhotoFromUI();

    void setTakePhotoFromUI(boolean takePhotoFromUI);

    /**
     * getProfile reads the current int and setProfile takes a new one; this accessor is a
     * PublishSubject, so a subscriber sees only profiles emitted after it subscribes.
     */
    PublishSubject<Integer> getProfileObservable();

    void setProfile(int newValue);

    void initBasicModes(boolean shutdownMode);

    int getCurrentHistogramMode();

    void setCurrentHorizonMode(int currentHorizonMode);

    int getCurrentHorizonMode();

    void reset();

    /**
     * Takes and returns an int, not a boolean.
     */
    void setIsSavedPicture(int isSavedPicture);

    int getIsSavedPicture();

    int getColorCorrectionValue();

    Observable<Integer> getResolutionObservable();

    String getUserId();

    void setUserId(String userId);

    /**
     * ISO, shutter and exposure are kept as int positions; IsoPositionPicker and
     * ShutterPositionPicker report getCurrentISOPosition and getCurrentShutterPosition directly as
     * their side-scroll positions.
     */
    void saveIsoPosition(int position);

    void saveShutterPosition(int position);

    void saveExposurePosition(int position);

    int getCurrentISOPosition();

    int getCurrentShutterPosition();

    int getCurrentExposurePosition();

    void setShutterModeSupported(boolean supported);

    boolean shutterModeSupported();

    void setIsoModeSupported(boolean supported);

    boolean isoModeSupported();

    void saveFlashMode(int mode);

    /**
     * convertShutterPositionToValue takes no argument and returns a long, so its input is the
     * state the implementation holds; the other three map an argument to an int position, and only
     * the shutter one takes a long.
     */
    long convertShutterPositionToValue();

    int convertIsoToPosition(int iso);

    int convertShutterToPosition(long shutter);

    int convertExposureToPosition(int position);

    boolean isDashboardTutorialWatched();

    void setDashboardTutorialWatched(boolean watched);

    void resetButtonAllocation();

    void setExposureForPriorityModes(int exposure);

    int getExposureForPriorityModes();

    void setStabilizationMode(int mode);

    int getStabilizationMode();

    int getCurrentSavedFilter();

    void setSavedFilter(int filter);

    Observable<Integer> getSavedFilterObservable();

    /**
     * Filter states go in and come out as an ArrayList of kotlin.Pair<Integer, Integer>;
     * saveFilters takes the whole list at once.
     */
    void saveFilters(ArrayList<Pair<Integer, Integer>> pairs);

    ArrayList<Pair<Integer,Integer>> getFiltersStateArray();

    // Activation
    void    setActivationScreenSeenSelfie();
    void    setActivationScreenSeenPictar();
    void    setActivationScreenSeenPictarPro();
    void    setActivationScreenSeenLensTelephoto();
    void    setActivationScreenSeenLensWideAngle();
    void    setActivationScreenSeenLensWideMacro();
    void    setActivationScreenSeenLensExternalLight();
    /**
     * Seven getters pair one to one with the seven setActivationScreenSeen setters above, which
     * take no argument and so can only mark a screen, never choose the value.
     */
    boolean isActivationScreenSeenSelfie();
    boolean isActivationScreenSeenPictar();
    boolean isActivationScreenSeenPictarPro();
    boolean isActivationScreenSeenLensTelephoto();
    boolean isActivationScreenSeenLensWideAngle();
    boolean isActivationScreenSeenLensWideMacro();
    boolean isActivationScreenSeenLensExternalLight();

    /**
     * The supported resolutions are saved and read as a whole ArrayList of Size, and
     * isResolutionSupported answers for a single Size.
     */
    ArrayList<Size>    getResolutionSupportList();
    void               saveResSupportedList(ArrayList<Size> resList);
    boolean            isResolutionSupported(Size size);

    int      getCurrentResolutionID();
    void     setCurrentResolutionID(int id);
    boolean  getIsInGallery();
    boolean  isTutorialDone();
    void     setTutorialDone(boolean isTutorialDone);
    void     setIsInGallery(boolean isInGallery);
    List<FilterViewItem> getFiltersList();

    Observable<Integer> getFilterModeObservable();

    /**
     * These four accessors share the PublishSubject<Boolean> type, so values sent before a
     * subscription are not replayed to it.
     */
    PublishSubject<Boolean> getUserGuideActionObservable();

    PublishSubject<Boolean> getTutorialActionObservable();

    PublishSubject<Boolean> getWorkShopActionObservable();

    PublishSubject<Boolean> getResetActionObservable();

    int getLastVersionCode();

    /**
     * View-finder margins are floats, set and read for the X and Y axes separately.
     */
    float getViewFinderMarginX();

    float getViewFinderMarginY();

    void setViewFinderMarginX(float marginX);

    void setViewFinderMarginY(float marginY);
}
