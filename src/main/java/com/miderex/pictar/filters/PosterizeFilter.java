package com.miderex.pictar.filters;

import android.opengl.GLES20;

/**
 * Reduces each colour channel to a number of levels (first parameter, at least 1): a channel value
 * is rounded to the nearest of colorLevels + 1 even steps.
 */
public class PosterizeFilter extends DefaultFilter {

    private static final String BODY =
            "varying vec2 texCoord;\n" +
            "uniform float colorLevels;\n" +
            "void main() {\n" +
            "  vec4 c = texture2D(sTexture, texCoord);\n" +
            "  gl_FragColor = vec4(floor(c.rgb * colorLevels + vec3(0.5)) / colorLevels, c.a);\n" +
            "}\n";

    private static final String fss = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "uniform samplerExternalOES sTexture;\n" + BODY;

    private static final String fssBitmap = "precision mediump float;\n" +
            "uniform sampler2D sTexture;\n" + BODY;

    private int colorLevelsLocation;
    private float colorLevels;

    public PosterizeFilter(boolean bitmap) {
        super(bitmap);
        this.colorLevels = 10.0f;
    }

    @Override
    public void setFirstParameter(Float value) {
        setColorLevels(value);
    }

    @Override
    public void setSecondParameter(Float value) {
    }

    @Override
    public void onInit() {
        super.onInit();
        colorLevelsLocation = GLES20.glGetUniformLocation(getProgram(), "colorLevels");
    }

    /**
     * Stored values are pushed again after init, because setters called before init queued the
     * uniform with location 0.
     */
    @Override
    public void onInitialized() {
        super.onInitialized();
        setColorLevels(colorLevels);
    }

    private void setColorLevels(float colorLevels) {
        this.colorLevels = colorLevels;
        setFloat(colorLevelsLocation, Math.max(1.0f, colorLevels));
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
