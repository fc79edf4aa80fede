package com.miderex.pictar.filters;

import android.opengl.GLES20;

/** A one-value filter whose shader body reads a second uniform, set by the second parameter. */
public abstract class TwoValueFilter extends OneValueFilter {

    /**
     * Kept as well as pushed, so onInitialized can send it again once the program and its uniform
     * location exist.
     */
    private final String secondUniform;
    private int secondLocation;
    private float second;

    protected TwoValueFilter(boolean bitmap, String body, String uniform, float value,
                             String secondUniform, float second) {
        super(bitmap, body, uniform, value);
        this.secondUniform = secondUniform;
        this.second = second;
    }

    @Override
    public void setSecondParameter(Float value) {
        setSecond(value);
    }

    @Override
    public void onInit() {
        super.onInit();
        // Resolved only after super.onInit, against the program the superclass has set up, and
        // before onInitialized pushes the stored value.
        secondLocation = GLES20.glGetUniformLocation(getProgram(), secondUniform);
    }

    /** Pushed again after init, after the first value, for the reason OneValueFilter gives. */
    @Override
    public void onInitialized() {
        super.onInitialized();
        // Runs after super.onInitialized has pushed the first value, so the shader starts with
        // both stored values.
        setSecond(second);
    }

    private void setSecond(float second) {
        this.second = second;
        setFloat(secondLocation, second);
    }
}
