package com.miderex.pictar.actions.buttons;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.repository.LocalData;

import javax.inject.Inject;

/**
 * Abstract class Holding general information and behaviour for the camera buttonAction.
 */
public abstract class CameraButtonAction {

    /**
     * These fields are transient so Gson does not serialize them. After deserialization they are
     * null until init() runs.
     */
    @Inject
    transient CameraActionsManager manager;

    @Inject
    transient LocalData prefs;

    /**
     * NEXT and ON share the value 1, and PREV and OFF share 2. Subclasses treat every value other
     * than 1 as the second option.
     */
    public static final int NEXT = 1;
    public static final int PREV = 2;
    public static final int ON = 1;
    public static final int OFF = 2;

    /**
     * constructor, initialize the needed fields.
     */
    protected CameraButtonAction() {
        init();
    }

    /**
     * Initialize the needed values and fields.
     */
    protected void init() {
        // Injects only when manager is null. This guard avoids repeated injection after
        // construction, and the same check re-injects deserialized instances.
        if (manager == null) {
            PictarApplication.getAppComponent().inject(this);
        }
    }
}
