package com.miderex.pictar.filters;

import android.opengl.GLES20;

/**
 * Scales each channel's distance from mid-grey by contrast (first parameter; 1 leaves the picture,
 * 0 gives flat grey).
 */
public class ContrastFilter extends DefaultFilter {

    private static final String BODY =
            "varying vec2 texCoord;\n" +
            "uniform float contrast;\n" +
            "void main() {\n" +
            "  vec4 c = texture2D(sTexture, texCoord);\n" +
            "  gl_FragColor = vec4((c.rgb - vec3(0.5)) * contrast + vec3(0.5), c.a);\n" +
            "}\n";

    private static final String fss = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "uniform samplerExternalOES sTexture;\n" + BODY;

    private static final String fssBitmap = "precision mediump float;\n" +
            "uniform sampler2D sTexture;\n" + BODY;

    private int contrastLocation;
    private float contrast;

    public ContrastFilter(boolean bitmap) {
        super(bitmap);
        this.contrast = 1.0f;
    }

    @Override
    public void setFirstParameter(Float value) {
        setContrast(value);
    }

    @Override
    public void setSecondParameter(Float value) {
    }

    @Override
    public void onInit() {
        super.onInit();
        contrastLocation = GLES20.glGetUniformLocation(getProgram(), "contrast");
    }

    /**
     * Stored values are pushed again after init, because setters called before init queued the
     * uniform with location 0.
     */
    @Override
    public void onInitialized() {
        super.onInitialized();
        setContrast(contrast);
    }

    private void setContrast(float contrast) {
        this.contrast = contrast;
        setFloat(contrastLocation, contrast);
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
