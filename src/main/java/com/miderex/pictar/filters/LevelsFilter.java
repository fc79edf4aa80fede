package com.miderex.pictar.filters;

import android.opengl.GLES20;

/**
 * Levels: moves the mid-tones of each channel by a gamma of 2^level (first parameter, -1 to 1):
 * negative levels darken the mid-tones, positive ones lighten them; black and white stay.
 */
public class LevelsFilter extends DefaultFilter {

    private static final String BODY =
            "varying vec2 texCoord;\n" +
            "uniform float gamma;\n" +
            "void main() {\n" +
            "  vec4 c = texture2D(sTexture, texCoord);\n" +
            "  gl_FragColor = vec4(pow(clamp(c.rgb, 0.0, 1.0), vec3(1.0 / gamma)), c.a);\n" +
            "}\n";

    private static final String fss = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "uniform samplerExternalOES sTexture;\n" + BODY;

    private static final String fssBitmap = "precision mediump float;\n" +
            "uniform sampler2D sTexture;\n" + BODY;

    private int levelLocation;
    private float level;

    public LevelsFilter(boolean bitmap) {
        super(bitmap);
        this.level = 0.0f;
    }

    @Override
    public void setFirstParameter(Float value) {
        setLevel(value);
    }

    @Override
    public void setSecondParameter(Float value) {
    }

    @Override
    public void onInit() {
        super.onInit();
        levelLocation = GLES20.glGetUniformLocation(getProgram(), "gamma");
    }

    /**
     * Stored values are pushed again after init, because setters called before init queued the
     * uniform with location 0.
     */
    @Override
    public void onInitialized() {
        super.onInitialized();
        setLevel(level);
    }

    private void setLevel(float level) {
        this.level = level;
        setFloat(levelLocation, (float) Math.pow(2.0, level));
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
