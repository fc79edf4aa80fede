package com.miderex.pictar.filters;

import android.opengl.GLES20;

/**
 * Mixes each pixel between its grey luminance and its colour by saturation (first parameter; 0
 * is grey, 1 leaves the picture, above 1 strengthens colours).
 */
public class SaturationFilter extends DefaultFilter {

    private static final String BODY =
            "varying vec2 texCoord;\n" +
            "uniform float saturation;\n" +
            "const vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +
            "void main() {\n" +
            "  vec4 c = texture2D(sTexture, texCoord);\n" +
            "  float luminance = dot(c.rgb, luminanceWeighting);\n" +
            "  gl_FragColor = vec4(mix(vec3(luminance), c.rgb, saturation), c.a);\n" +
            "}\n";

    private static final String fss = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "uniform samplerExternalOES sTexture;\n" + BODY;

    private static final String fssBitmap = "precision mediump float;\n" +
            "uniform sampler2D sTexture;\n" + BODY;

    private int saturationLocation;
    private float saturation;

    public SaturationFilter(boolean bitmap) {
        super(bitmap);
        this.saturation = 1.0f;
    }

    @Override
    public void setFirstParameter(Float value) {
        setSaturation(value);
    }

    @Override
    public void setSecondParameter(Float value) {
    }

    @Override
    public void onInit() {
        super.onInit();
        saturationLocation = GLES20.glGetUniformLocation(getProgram(), "saturation");
    }

    /**
     * Stored values are pushed again after init, because setters called before init queued the
     * uniform with location 0.
     */
    @Override
    public void onInitialized() {
        super.onInitialized();
        setSaturation(saturation);
    }

    private void setSaturation(float saturation) {
        this.saturation = saturation;
        setFloat(saturationLocation, saturation);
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
