package com.miderex.pictar.filters;

import android.opengl.GLES20;

/**
 * Adds brightness (first parameter, 0 leaves the picture) to every colour channel.
 */
public class BrightnessFilter extends DefaultFilter {

    private static final String BODY =
            "varying vec2 texCoord;\n" +
            "uniform float brightness;\n" +
            "void main() {\n" +
            "  vec4 c = texture2D(sTexture, texCoord);\n" +
            "  gl_FragColor = vec4(c.rgb + vec3(brightness), c.a);\n" +
            "}\n";

    private static final String fss = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "uniform samplerExternalOES sTexture;\n" + BODY;

    private static final String fssBitmap = "precision mediump float;\n" +
            "uniform sampler2D sTexture;\n" + BODY;

    private int brightnessLocation;
    private float brightness;

    public BrightnessFilter(boolean bitmap) {
        super(bitmap);
        this.brightness = 0.0f;
    }

    @Override
    public void setFirstParameter(Float value) {
        setBrightness(value);
    }

    @Override
    public void setSecondParameter(Float value) {
    }

    @Override
    public void onInit() {
        super.onInit();
        brightnessLocation = GLES20.glGetUniformLocation(getProgram(), "brightness");
    }

    /**
     * Stored values are pushed again after init, because setters called before init queued the
     * uniform with location 0.
     */
    @Override
    public void onInitialized() {
        super.onInitialized();
        setBrightness(brightness);
    }

    private void setBrightness(float brightness) {
        this.brightness = brightness;
        setFloat(brightnessLocation, brightness);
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
