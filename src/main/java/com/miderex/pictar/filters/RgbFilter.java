package com.miderex.pictar.filters;

import android.opengl.GLES20;

/**
 * Colour correction: scales the red channel by the first parameter and the blue channel by the
 * second (1 leaves a channel as it is); green stays.
 */
public class RgbFilter extends DefaultFilter {

    private static final String BODY =
            "varying vec2 texCoord;\n" +
            "uniform float red;\n" +
            "uniform float blue;\n" +
            "void main() {\n" +
            "  vec4 c = texture2D(sTexture, texCoord);\n" +
            "  gl_FragColor = vec4(c.r * red, c.g, c.b * blue, c.a);\n" +
            "}\n";

    private static final String fss = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "uniform samplerExternalOES sTexture;\n" + BODY;

    private static final String fssBitmap = "precision mediump float;\n" +
            "uniform sampler2D sTexture;\n" + BODY;

    private int redLocation;
    private int blueLocation;
    private float red;
    private float blue;

    public RgbFilter(boolean bitmap) {
        super(bitmap);
        this.red = 1.0f;
        this.blue = 1.0f;
    }

    @Override
    public void setFirstParameter(Float value) {
        setRed(value);
    }

    @Override
    public void setSecondParameter(Float value) {
        setBlue(value);
    }

    @Override
    public void onInit() {
        super.onInit();
        redLocation = GLES20.glGetUniformLocation(getProgram(), "red");
        blueLocation = GLES20.glGetUniformLocation(getProgram(), "blue");
    }

    /**
     * Stored values are pushed again after init, because setters called before init queued the
     * uniform with location 0.
     */
    @Override
    public void onInitialized() {
        super.onInitialized();
        setRed(red);
        setBlue(blue);
    }

    private void setRed(float red) {
        this.red = red;
        setFloat(redLocation, red);
    }

    private void setBlue(float blue) {
        this.blue = blue;
        setFloat(blueLocation, blue);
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
