/*
 * Settings for one mode: its number, the base mode it builds on, whether it is custom, the
 * physical button and slider action holders, and eleven optional defaults stored as Integer.
 * ModeSettingsMapHolder keys these by Integer and writes the whole object to JSON through Gson, so
 * every field here is part of the stored format.
 */
package com.miderex.pictar.model;

public class ModeSettingsModel {

    /**
     * customModeNumber, baseMode and isCustom have no setters; they are set only by a constructor
     * or by deserialization.
     */
    private int customModeNumber;
    private int baseMode;
    private boolean isCustom;
    private PhysicalButtonActionsMapHolder physicalButtonsActions;
    private SliderActionsMapHolder sliderActions;
    /**
     * The defaults are boxed so null can mean not set, and both constructors leave all eleven
     * null. Gson omits null fields by default, so an unset default is absent from the stored
     * string and reads back as null.
     */
    private Integer defaultGridMode;
    private Integer defaultTimerMode;
    private Integer defaultHdrMode;
    private Integer defaultHorizonMode;
    private Integer defaultHistogramMode;
    private Integer defaultFocusMode;
    private Integer defaultFaceDetectionMode;
    private Integer defaultFilterMode;
    private Integer defaultImageFormatMode;
    private Integer defaultWhiteBalanceMode;
    private Integer defaultAspectRatioMode;

    /**
     * Gson can use this no-arg constructor; fields missing from the JSON keep the Java defaults 0,
     * false or null.
     */
    public ModeSettingsModel() {
    }

    /**
     * Builds a mode with its identity and action holders only; each default is filled later
     * through its setter.
     */
    public ModeSettingsModel(int customModeNumber, int baseMode, boolean isCustom, PhysicalButtonActionsMapHolder physicalButtonsActions, SliderActionsMapHolder sliderActions) {
        this.customModeNumber = customModeNumber;
        this.baseMode = baseMode;
        this.isCustom = isCustom;
        this.physicalButtonsActions = physicalButtonsActions;
        this.sliderActions = sliderActions;
    }

    /**
     * Returns null when unset, and unboxing that to int throws NullPointerException, so check for
     * null first; the same holds for every default getter in this class.
     */
    public Integer getDefaultGridMode() {
        return defaultGridMode;
    }

    public void setDefaultGridMode(Integer defaultGridMode) {
        this.defaultGridMode = defaultGridMode;
    }

    public Integer getDefaultTimerMode() {
        return defaultTimerMode;
    }

    public void setDefaultTimerMode(Integer defaultTimerMode) {
        this.defaultTimerMode = defaultTimerMode;
    }

    public Integer getDefaultHdrMode() {
        return defaultHdrMode;
    }

    public void setDefaultHdrMode(Integer defaultHdrMode) {
        this.defaultHdrMode = defaultHdrMode;
    }

    public Integer getDefaultHorizonMode() {
        return defaultHorizonMode;
    }

    public void setDefaultHorizonMode(Integer defaultHorizonMode) {
        this.defaultHorizonMode = defaultHorizonMode;
    }

    public Integer getDefaultHistogramMode() {
        return defaultHistogramMode;
    }

    public void setDefaultHistogramMode(Integer defaultHistogramMode) {
        this.defaultHistogramMode = defaultHistogramMode;
    }

    public Integer getDefaultFocusMode() {
        return defaultFocusMode;
    }

    public void setDefaultFocusMode(Integer defaultFocusMode) {
        this.defaultFocusMode = defaultFocusMode;
    }

    public Integer getDefaultFaceDetectionMode() {
        return defaultFaceDetectionMode;
    }

    public void setDefaultFaceDetectionMode(Integer defaultFaceDetectionMode) {
        this.defaultFaceDetectionMode = defaultFaceDetectionMode;
    }

    public Integer getDefaultFilterMode() {
        return defaultFilterMode;
    }

    public void setDefaultFilterMode(Integer defaultFilterMode) {
        this.defaultFilterMode = defaultFilterMode;
    }

    public Integer getDefaultImageFormatMode() {
        return defaultImageFormatMode;
    }

    public void setDefaultImageFormatMode(Integer defaultImageFormatMode) {
        this.defaultImageFormatMode = defaultImageFormatMode;
    }

    public int getCustomModeNumber() {
        return customModeNumber;
    }

    public int getBaseMode() {
        return baseMode;
    }

    public boolean isCustom() {
        return isCustom;
    }

    /**
     * Returns the holder itself, so changes to its map are seen by anyone else holding this model.
     */
    public PhysicalButtonActionsMapHolder getPhysicalButtonsActions() {
        return physicalButtonsActions;
    }

    public SliderActionsMapHolder getSliderActions() {
        return sliderActions;
    }

    public Integer getDefaultWhiteBalanceMode() {
        return defaultWhiteBalanceMode;
    }

    public void setDefaultWhiteBalanceMode(Integer defaultWhiteBalanceMode) {
        this.defaultWhiteBalanceMode = defaultWhiteBalanceMode;
    }

    public Integer getDefaultAspectRatioMode() {
        return defaultAspectRatioMode;
    }

    public void setDefaultAspectRatioMode(Integer defaultAspectRatioMode) {
        this.defaultAspectRatioMode = defaultAspectRatioMode;
    }

    /**
     * Replaces the whole slider holder rather than merging items into the old one.
     */
    public void setSliderActions(SliderActionsMapHolder sliderActions) {
        this.sliderActions = sliderActions;
    }

    public void setPhysicalButtonsActions(PhysicalButtonActionsMapHolder physicalButtonsActions) {
        this.physicalButtonsActions = physicalButtonsActions;
    }
}
