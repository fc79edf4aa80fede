package com.miderex.pictar.filters;

import android.opengl.GLES20;

/**
 * A filter whose shader body reads one uniform, set by the first parameter. The body follows the
 * sampler declaration, which differs between the camera texture and a bitmap.
 */
public abstract class OneValueFilter extends DefaultFilter {

    private final String fss;
    private final String fssBitmap;
    private final String uniform;
    private int location;
    private float value;

    protected OneValueFilter(boolean bitmap, String body, String uniform, float value) {
        super(bitmap);
        // The #extension line has to precede all other declarations in GLSL ES, so it must stay
        // first.
        this.fss = "#extension GL_OES_EGL_image_external : require\n" +
                "precision mediump float;\n" +
                "uniform samplerExternalOES sTexture;\n" + body;
        this.fssBitmap = "precision mediump float;\n" +
                "uniform sampler2D sTexture;\n" + body;
        this.uniform = uniform;
        // The raw parameter is stored, and toUniform is applied only when the value is pushed.
        this.value = value;
    }

    /** The uniform's value for a parameter value: the value itself unless a filter maps it. */
    protected float toUniform(float value) {
        return value;
    }

    @Override
    public void setFirstParameter(Float value) {
        // A null Float throws here on unboxing.
        setValue(value);
    }

    @Override
    public void setSecondParameter(Float value) {
    }

    @Override
    public void onInit() {
        super.onInit();
        // The location is -1 if the body does not declare the uniform, and GL ignores a uniform
        // set at -1.
        location = GLES20.glGetUniformLocation(getProgram(), uniform);
    }

    /**
     * The stored value is pushed again after init, because a setter called before init queued the
     * uniform with location 0.
     */
    @Override
    public void onInitialized() {
        super.onInitialized();
        setValue(value);
    }

    private void setValue(float value) {
        this.value = value;
        // The mapping is applied on every push, so a subclass only overrides toUniform.
        setFloat(location, toUniform(value));
    }

    @Override
    public String getFss() {
        return fss;
    }

    @Override
    public String getFssBitmap() {
        return fssBitmap;
    }
}
