/*
 * Holds one set of camera settings as plain int codes, alongside the constant tables those codes
 * come from. A Builder starts every field at UNCHANGED, callers set only the fields they want
 * through chained methods, and build() copies the Builder's fields into a new model.
 * newBuilder(model) does the reverse, loading an existing model's fields into a fresh Builder so a
 * changed copy can be built without touching the source. clear() puts a model back into the same
 * all-UNCHANGED state a new Builder starts from. No method checks that a value belongs to its
 * constant group, so any int is stored as given.
 */
package com.miderex.pictar.model;

public class UserSettingsModel {

    /**
     * Sentinel for a field that holds no chosen value; the Builder constructor and clear() set
     * every field to it. It is negative, so it cannot match any constant below, all of which are
     * zero or more.
     */
    public static final int UNCHANGED = -1;
    /**
     * Equals UNCHANGED (-1), so a savedFilter of -1 reads the same whether it was never set or was
     * set to the default filter.
     */
    public static final int DEFAULT_FILTER_ID = -1;
    /**
     * Lies below the filter id range 0 to 13, so it cannot be mistaken for a real filter or for
     * UNCHANGED.
     */
    public static final int NOT_CHANGED_FILTER_ID = -2;

    // Camera mode properties
    public static final int CAMERA_MODE_SELFIE = 0;
    /**
     * Camera mode codes run from 0 to 21 with no gaps, one code per mode, and are stored in
     * cameraMode.
     */
    public static final int CAMERA_MODE_AUTO = 1;
    public static final int CAMERA_MODE_ISO = 2;
    public static final int CAMERA_MODE_SHUTTER = 3;
    public static final int CAMERA_MODE_MANUAL = 4;
    public static final int CAMERA_MODE_SPORT = 5;
    public static final int CAMERA_MODE_MACRO = 6;
    public static final int CAMERA_MODE_VIDEO_PRO = 7;
    public static final int CAMERA_MODE_FILTERS = 8;
    public static final int CAMERA_MODE_INTELLIGENT_AUTO = 9;
    public static final int CAMERA_MODE_BABY = 10;
    public static final int CAMERA_MODE_PARTY = 11;
    public static final int CAMERA_MODE_SNOW = 12;
    public static final int CAMERA_MODE_BEACH = 13;
    public static final int CAMERA_MODE_TAN = 14;
    public static final int CAMERA_MODE_FOOD = 15;
    public static final int CAMERA_MODE_LANDSCAPE = 16;
    public static final int CAMERA_MODE_RETRO = 17;
    public static final int CAMERA_MODE_OUTLINE = 18;
    public static final int CAMERA_MODE_BOOMERANG = 19;
    public static final int CAMERA_MODE_LOOP = 20;
    public static final int CAMERA_MODE_VIDEO = 21;

    // Filters mode properties
    public static final int SWIRL_FILTER_ID = 0;
    /**
     * Filter ids run from 0 to 13 with no gaps; savedFilter takes these, or DEFAULT_FILTER_ID or
     * NOT_CHANGED_FILTER_ID.
     */
    public static final int POSTERIZE_FILTER_ID = 1;
    public static final int BW_HARD_EDGE_FILTER_ID = 2;
    public static final int X_RAY_FILTER_ID = 3;
    public static final int SEPIA_FILTER_ID = 4;
    public static final int BLACK_AND_WHITE_FILTER_ID = 5;
    public static final int HUE_FILTER_ID = 6;
    public static final int HAZE_FILTER_ID = 7;
    public static final int RGB_FILTER_ID = 8;
    public static final int LEVELS_FILTER_ID = 9;
    public static final int EXPOSURE_FILTER_ID = 10;
    public static final int CONTRAST_FILTER_ID = 11;
    public static final int SATURATION_FILTER_ID = 12;
    public static final int VINGNETTE_FILTER_ID = 13;

    /**
     * Equals the highest filter id plus one (13 + 1 = 14), so the ids 0 to AMOUNT_OF_FILTERS - 1
     * cover every filter above; adding a filter means raising this too.
     */
    public static final int AMOUNT_OF_FILTERS = 14;

    //Flash properties
    public static final int FLASH_OFF = 0;
    /**
     * Flash codes start at 0, unlike most setting groups below, which start at 1.
     */
    public static final int AUTO_FLASH = 1;
    public static final int FLASH_ON = 2;
    public static final int TORCH_FLASH = 3;

    //FPS properties
    public static final int FPS_24 = 1;
    /**
     * These are codes, not frame rates: FPS_50 is 4, so a caller that needs 50 frames per second
     * must map 4 to 50 itself rather than use the stored value as a rate.
     */
    public static final int FPS_25 = 2;
    public static final int FPS_30 = 3;
    public static final int FPS_50 = 4;
    public static final int FPS_60 = 5;

    /**
     * Resolution codes, stored in the single resolution field that both the camera and video
     * resolution accessors read and write.
     */
    public static final int RESOLUTION_SD = 1;
    public static final int RESOLUTION_HD = 2;
    public static final int RESOLUTION_FULL_HD = 3;
    public static final int RESOLUTION_4K = 4;

    // Zoom properties
    public static final int ZOOM_SPEED_X_1 = 1;
    /**
     * Here the code equals the multiplier, so ZOOM_SPEED_X_3 is 3.
     */
    public static final int ZOOM_SPEED_X_2 = 2;
    public static final int ZOOM_SPEED_X_3 = 3;
    public static final int ZOOM_SPEED_X_4 = 4;
    public static final int ZOOM_SPEED_X_5 = 5;
    public static final int ZOOM_SPEED_X_6 = 6;

    // Stabilization properties
    public static final int STABILIZATION_MODE_ON = 1;
    /**
     * In each on/off pair here and below, ON is 1 and OFF is 2, so neither state is 0 and a stored
     * 0 matches no named state.
     */
    public static final int STABILIZATION_MODE_OFF = 2;

    //Aspect ratio properties
    public static final int ASPECT_RATIO_4X3 = 1;
    /**
     * Stored in cameraAspectRatio as an int; the string forms below pair with these by name.
     */
    public static final int ASPECT_RATIO_16X9 = 2;
    public static final int ASPECT_RATIO_1X1 = 3;

    /**
     * Each string puts the short side first, so ASPECT_RATIO_4X3 pairs with "3:4" and
     * ASPECT_RATIO_16X9 with "9:16".
     */
    public static final String ASPECT_RATIO_STRING_4X3 = "3:4";
    public static final String ASPECT_RATIO_STRING_16X9 = "9:16";
    public static final String ASPECT_RATIO_STRING_1X1 = "1:1";

    // Timer properties
    public static final int TIMER_OFF = 1;
    /**
     * Codes, not seconds: TIMER_10S is 4, so reading the delay from timerMode needs a mapping such
     * as 4 to 10 seconds.
     */
    public static final int TIMER_3S = 2;
    public static final int TIMER_5S = 3;
    public static final int TIMER_10S = 4;
    public static final int TIMER_15S = 5;

    // White balance properties
    public static final int WB_AUTO_MODE = 1;
    /**
     * White balance codes 1 to 6, stored in whiteBalanceMode.
     */
    public static final int WB_SHADE_MODE = 2;
    public static final int WB_SUNNY_MODE = 3;
    public static final int WB_INCANDESCENT_MODE = 4;
    public static final int WB_CLOUDY_MODE = 5;
    public static final int WB_FLUORESCENT_MODE = 6;

    // Grid properties
    public static final int GRID_MODE_ON = 1;
    public static final int GRID_MODE_OFF = 2;

    // Histogram properties
    public static final int HISTOGRAM_MODE_ON = 1;
    public static final int HISTOGRAM_MODE_OFF = 2;

    // Horizon properties
    public static final int HORIZON_MODE_ON = 1;
    public static final int HORIZON_MODE_OFF = 2;

    // HDR Properties
    public static final int HDR_MODE_ON = 1;
    public static final int HDR_MODE_OFF = 2;

    // Image format
    public static final int IMAGE_FORMAT_JPEG = 1;
    public static final int IMAGE_FORMAT_RAW = 2;

    // Focus properties
    public static final int FOCUS_MODE_AUTO = 1;
    public static final int FOCUS_MODE_MANUAL = 2;

    // Filters on/off properties
    public static final int FILTERS_MODE_ON = 1;
    public static final int FILTERS_MODE_OFF = 2;

    // FaceDetection properties
    public static final int FACE_DETECTION_MODE_ON = 1;
    public static final int FACE_DETECTION_MODE_OFF = 2;

    // GeoTagging properties
    public static final int GEOTAGGING_MODE_ON = 1;
    public static final int GEOTAGGING_MODE_OFF = 2;

    // Volume Properties
    public static final int VOLUME_MODE_ON = 1;
    public static final int VOLUME_MODE_OFF = 2;

    // Profile modes
    public static final int PROFILE_MODE_PRO = 0;
    /**
     * Profile codes 0 to 3; no field of this class stores one.
     */
    public static final int PROFILE_MODE_FAMILY = 1;
    public static final int PROFILE_MODE_TRAVELLER = 2;
    public static final int PROFILE_MODE_SOCIAL = 3;

    //****************** PROPERTY *********************

    // Indicate which property has changed
    public static final int MODE_PROPERTY = 10;
    /**
     * Property ids name which setting changed, running 1 to 16 with no repeats across this block.
     * They form their own number space: FLASH_PROPERTY is 4 while TORCH_FLASH is 3, so a property
     * id must never be compared with a setting value.
     */
    public static final int TIMER_PROPERTY = 11;
    public static final int WB_PROPERTY = 12;
    public static final int ZOOM_PROPERTY = 13;
    public static final int FPS_PROPERTY = 14;
    public static final int STABILIZATION_PROPERTY = 15;
    public static final int RESOLUTION_PROPERTY = 16;
    /**
     * Declared out of numeric order; ids 1 to 9 sit below, so a new id must be checked against all
     * sixteen to stay unique.
     */
    public static final int FLASH_PROPERTY = 4;
    public static final int GRID_PROPERTY = 7;
    public static final int HISTOGRAM_PROPERTY = 8;
    public static final int HORIZON_PROPERTY = 9;
    public static final int FOCUS_PROPERTY = 5;
    public static final int FORMAT_PROPERTY = 6;
    public static final int FILTERS_PROPERTY = 3;
    public static final int FACE_DETECTION_PROPERTY = 2;
    public static final int ASPECT_RATIO_PROPERTY = 1;

    /**
     * Each field holds one code from the matching constant group above, or UNCHANGED when not set.
     */
    private int cameraMode;
    private int flashMode;
    private int zoomSpeed;
    private int currentFps;
    private int stabilization;
    private int cameraAspectRatio;
    private int timerMode;
    private int whiteBalanceMode;
    private int gridMode;
    private int histogramMode;
    private int horizonMode;
    private int hdrMode;
    private int imageFormatMode;
    private int focusMode;
    private int filterMode;
    /**
     * Holds a filter id from 0 to 13, DEFAULT_FILTER_ID or NOT_CHANGED_FILTER_ID; the two slider
     * fields after it are plain ints with no constant group.
     */
    private int savedFilter;
    private int savedFirstSlider;
    private int savedSecondSlider;
    private int faceDetectionMode;
    private int geoTaggingMode;
    private int userVolume;
    private int resolution;

    /**
     * Only reached through Builder.build(), so every instance starts from a Builder's values, and
     * it copies all 22 fields one by one; a new field must be added here, in the Builder, in
     * newBuilder(model) and in clear(), or it silently stays 0 or UNCHANGED.
     */
    private UserSettingsModel(Builder builder) {
        this.cameraMode = builder.cameraMode;
        this.flashMode = builder.flashMode;
        this.zoomSpeed = builder.zoomSpeed;
        this.currentFps = builder.currentFps;
        this.stabilization = builder.stabilization;
        this.cameraAspectRatio = builder.cameraAspectRatio;
        this.timerMode = builder.timerMode;
        this.whiteBalanceMode = builder.whiteBalanceMode;
        this.gridMode = builder.gridMode;
        this.histogramMode = builder.histogramMode;
        this.horizonMode = builder.horizonMode;
        this.hdrMode = builder.hdrMode;
        this.imageFormatMode = builder.imageFormatMode;
        this.focusMode = builder.focusMode;
        this.filterMode = builder.filterMode;
        this.savedFilter = builder.savedFilter;
        this.savedFirstSlider = builder.savedFirstSlider;
        this.savedSecondSlider = builder.savedSecondSlider;
        this.faceDetectionMode = builder.faceDetectionMode;
        this.geoTaggingMode = builder.geoTaggingMode;
        this.userVolume = builder.userVolume;
        this.resolution = builder.resolution;
    }

    /**
     * Returns a Builder with every field at UNCHANGED, so build() on it right away gives a model
     * equal to a cleared one.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Copies all 22 fields into a new Builder; later Builder calls change only the Builder, and
     * the source model stays as it was. Passing null throws NullPointerException at the first
     * field read.
     */
    public static Builder newBuilder(UserSettingsModel userSettingsModel) {
        Builder builder = new Builder();

        builder.cameraMode = userSettingsModel.cameraMode;
        builder.flashMode = userSettingsModel.flashMode;
        builder.zoomSpeed = userSettingsModel.zoomSpeed;
        builder.stabilization = userSettingsModel.stabilization;
        builder.currentFps = userSettingsModel.currentFps;
        builder.cameraAspectRatio = userSettingsModel.cameraAspectRatio;
        builder.timerMode = userSettingsModel.timerMode;
        builder.whiteBalanceMode = userSettingsModel.whiteBalanceMode;
        builder.gridMode = userSettingsModel.gridMode;
        builder.histogramMode = userSettingsModel.histogramMode;
        builder.horizonMode = userSettingsModel.horizonMode;
        builder.hdrMode = userSettingsModel.hdrMode;
        builder.imageFormatMode = userSettingsModel.imageFormatMode;
        builder.focusMode = userSettingsModel.focusMode;
        builder.filterMode = userSettingsModel.filterMode;
        builder.savedFilter = userSettingsModel.savedFilter;
        builder.savedFirstSlider = userSettingsModel.savedFirstSlider;
        builder.savedSecondSlider = userSettingsModel.savedSecondSlider;
        builder.faceDetectionMode = userSettingsModel.faceDetectionMode;
        builder.geoTaggingMode = userSettingsModel.geoTaggingMode;
        builder.userVolume = userSettingsModel.userVolume;
        builder.resolution = userSettingsModel.resolution;

        return builder;
    }

    public int getCameraMode() {
        return cameraMode;
    }

    /**
     * Setters store the value as given, with no range check against the constant groups.
     */
    public void setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
    }

    public int getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
    }

    public int getCameraAspectRatio() {
        return cameraAspectRatio;
    }

    public void setCameraAspectRatio(int cameraAspectRatio) {
        this.cameraAspectRatio = cameraAspectRatio;
    }

    /**
     * Reads the same field as getVideoResolution(), so camera and video resolution cannot differ:
     * after setVideoResolution(RESOLUTION_4K), this returns 4 as well.
     */
    public int getCameraResolution() { return resolution; }

    /**
     * Writes the shared resolution field despite the parameter name, replacing whatever
     * setVideoResolution stored.
     */
    public void setCameraResolution(int videoResolution) {
        this.resolution = videoResolution;
    }

    public int getTimerMode() {
        return timerMode;
    }

    public void setTimerMode(int timerMode) {
        this.timerMode = timerMode;
    }

    public int getWhiteBalanceMode() {
        return whiteBalanceMode;
    }

    public void setWhiteBalanceMode(int whiteBalanceMode) {
        this.whiteBalanceMode = whiteBalanceMode;
    }

    public int getGridMode() {
        return gridMode;
    }

    public void setGridMode(int gridMode) {
        this.gridMode = gridMode;
    }

    public int getHistogramMode() {
        return histogramMode;
    }

    public void setHistogramMode(int histogramMode) {
        this.histogramMode = histogramMode;
    }

    public int getHorizonMode() {
        return horizonMode;
    }

    public void setHorizonMode(int horizonMode) {
        this.horizonMode = horizonMode;
    }

    public int getHdrMode() {
        return hdrMode;
    }

    public void setHdrMode(int hdrMode) {
        this.hdrMode = hdrMode;
    }

    public int getImageFormatMode() {
        return imageFormatMode;
    }

    public void setImageFormatMode(int imageFormatMode) {
        this.imageFormatMode = imageFormatMode;
    }

    public int getFocusMode() {
        return focusMode;
    }

    public void setFocusMode(int focusMode) {
        this.focusMode = focusMode;
    }

    public int getFilterMode() {
        return filterMode;
    }

    public void setFilterMode(int filterMode) {
        this.filterMode = filterMode;
    }

    /**
     * May return -1, which matches both UNCHANGED and DEFAULT_FILTER_ID.
     */
    public int getSavedFilter() {
        return savedFilter;
    }

    public void setSavedFilter(int savedFilter) {
        this.savedFilter = savedFilter;
    }

    public int getSavedFirstSlider() {
        return savedFirstSlider;
    }

    public void setSavedFirstSlider(int savedFirstSlider) {
        this.savedFirstSlider = savedFirstSlider;
    }

    public int getSavedSecondSlider() {
        return savedSecondSlider;
    }

    public void setSavedSecondSlider(int savedSecondSlider) {
        this.savedSecondSlider = savedSecondSlider;
    }

    public int getFaceDetectionMode() {
        return faceDetectionMode;
    }

    public void setFaceDetectionMode(int faceDetectionMode) {
        this.faceDetectionMode = faceDetectionMode;
    }

    public int getGeoTaggingMode() {
        return geoTaggingMode;
    }

    public void setGeoTaggingMode(int geoTaggingMode) {
        this.geoTaggingMode = geoTaggingMode;
    }

    public int getUserVolume() {
        return userVolume;
    }

    public void setUserVolume(int userVolume) {
        this.userVolume = userVolume;
    }

    /**
     * Same field as setCameraResolution, so one call changes both resolution getters.
     */
    public void setVideoResolution (int resolution) {
        this.resolution = resolution;
    }

    public int getVideoResolution() {
        return resolution;
    }

    /**
     * Resets all 22 fields to UNCHANGED, the same state a new Builder starts in, so a cleared
     * model equals newBuilder().build() field for field.
     */
    public void clear() {
        stabilization = UNCHANGED;
        cameraMode = UNCHANGED;
        flashMode = UNCHANGED;
        cameraAspectRatio = UNCHANGED;
        timerMode = UNCHANGED;
        whiteBalanceMode = UNCHANGED;
        gridMode = UNCHANGED;
        histogramMode = UNCHANGED;
        horizonMode = UNCHANGED;
        hdrMode = UNCHANGED;
        imageFormatMode = UNCHANGED;
        focusMode = UNCHANGED;
        filterMode = UNCHANGED;
        savedFilter = UNCHANGED;
        savedFirstSlider = UNCHANGED;
        savedSecondSlider = UNCHANGED;
        faceDetectionMode = UNCHANGED;
        geoTaggingMode = UNCHANGED;
        userVolume = UNCHANGED;
        resolution = UNCHANGED;
        currentFps = UNCHANGED;
        zoomSpeed = UNCHANGED;
    }

    /**
     * Stores a ZOOM_SPEED_X code, where the code equals the multiplier.
     */
    public void setZoomSpeed(int zoomSpeed) {
        this.zoomSpeed = zoomSpeed;
    }

    /**
     * Stores an FPS code from 1 to 5, not a frame rate.
     */
    public void setCurrentFps(int currentFps) {
        this.currentFps = currentFps;
    }

    public int getZoomSpeed() {
        return this.zoomSpeed;
    }

    public int getCurrentFps() {
        return currentFps;
    }

    /**
     * Stores STABILIZATION_MODE_ON (1) or STABILIZATION_MODE_OFF (2), or any other int, unchecked.
     */
    public void setStabilizationMode(int stabMode) { this.stabilization = stabMode; }

    public int getStabilizationMode() {
        return this.stabilization;
    }

    /**
     * Builder fields mirror the model's 22 fields; each chained method sets one and returns this,
     * so calls can be strung in any order and a later call for the same field overwrites an
     * earlier one.
     */
    public static final class Builder {
        private int stabilization;
        private int cameraMode;
        private int flashMode;
        private int zoomSpeed;
        private int currentFps;
        private int cameraAspectRatio;
        private int timerMode;
        private int whiteBalanceMode;
        private int gridMode;
        private int histogramMode;
        private int horizonMode;
        private int hdrMode;
        private int imageFormatMode;
        private int focusMode;
        private int filterMode;
        private int savedFilter;
        private int savedFirstSlider;
        private int savedSecondSlider;
        private int faceDetectionMode;
        private int geoTaggingMode;
        private int userVolume;
        private int resolution;

        /**
         * Private, so a Builder comes only from newBuilder(); starting each field at UNCHANGED
         * keeps unset fields apart from Java's default 0, which is a real code in some groups,
         * such as FLASH_OFF and CAMERA_MODE_SELFIE.
         */
        private Builder() {
            this.stabilization = UNCHANGED;
            this.cameraMode = UNCHANGED;
            this.flashMode = UNCHANGED;
            this.cameraAspectRatio = UNCHANGED;
            this.timerMode = UNCHANGED;
            this.whiteBalanceMode = UNCHANGED;
            this.gridMode = UNCHANGED;
            this.histogramMode = UNCHANGED;
            this.horizonMode = UNCHANGED;
            this.hdrMode = UNCHANGED;
            this.imageFormatMode = UNCHANGED;
            this.focusMode = UNCHANGED;
            this.filterMode = UNCHANGED;
            this.savedFilter = UNCHANGED;
            this.savedFirstSlider = UNCHANGED;
            this.savedSecondSlider = UNCHANGED;
            this.faceDetectionMode = UNCHANGED;
            this.geoTaggingMode = UNCHANGED;
            this.userVolume = UNCHANGED;
            this.resolution = UNCHANGED;
            this.currentFps = UNCHANGED;
            this.zoomSpeed = UNCHANGED;
        }

        /**
         * Like the other Builder methods, stores the value without checking it and returns this
         * for chaining.
         */
        public Builder cameraMode(int val) {
            cameraMode = val;
            return this;
        }

        public Builder flashMode(int val) {
            flashMode = val;
            return this;
        }

        public Builder zoomSpeed(int val) {
            zoomSpeed = val;
            return this;
        }

        public Builder currentFps(int val) {
            currentFps = val;
            return this;
        }

        public Builder cameraAspectRatio(int val) {
            cameraAspectRatio = val;
            return this;
        }

        public Builder timerMode(int val) {
            timerMode = val;
            return this;
        }

        public Builder whiteBalanceMode(int val) {
            whiteBalanceMode = val;
            return this;
        }

        public Builder gridMode(int val) {
            gridMode = val;
            return this;
        }

        public Builder histogramMode(int val) {
            histogramMode = val;
            return this;
        }

        public Builder horizonMode(int val) {
            horizonMode = val;
            return this;
        }

        public Builder hdrMode(int val) {
            hdrMode = val;
            return this;
        }

        public Builder imageFormatMode(int val) {
            imageFormatMode = val;
            return this;
        }

        public Builder focusMode(int val) {
            focusMode = val;
            return this;
        }

        public Builder filterMode(int val) {
            filterMode = val;
            return this;
        }

        public Builder savedFilter(int val) {
            this.savedFilter = val;
            return this;
        }

        public Builder savedFirstSlider(int val) {
            this.savedFirstSlider = val;
            return this;
        }

        public Builder savedSecondSlider(int val) {
            this.savedSecondSlider = val;
            return this;
        }

        public Builder faceDetectionMode(int val) {
            faceDetectionMode = val;
            return this;
        }

        /**
         * Sets geoTaggingMode; the method name uses a lower-case t, unlike the field and the
         * model's getter.
         */
        public Builder geotaggingMode(int val) {
            geoTaggingMode = val;
            return this;
        }

        public Builder userVolume(int val) {
            userVolume = val;
            return this;
        }

        /**
         * Sets the shared resolution field that both getCameraResolution() and
         * getVideoResolution() read.
         */
        public Builder userResolution(int val) {
            resolution = val;
            return this;
        }

        /**
         * Sets stabilization, read back through getStabilizationMode().
         */
        public Builder userStabilization(int val) {
            stabilization = val;
            return this;
        }

        /**
         * Each call makes a new model from the Builder's fields at that moment, so one Builder can
         * build several models, and later Builder changes do not reach models already built.
         */
        public UserSettingsModel build() {
            return new UserSettingsModel(this);
        }
    }
}
