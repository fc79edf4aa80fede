package com.miderex.pictar.filters;

import android.opengl.GLES20;

/**
 * Darkens the edges: from vignetteStart (first parameter) to vignetteEnd (second parameter), as
 * distances from the centre in texture units, the picture fades to black.
 */
public class VignetteFilter extends DefaultFilter {

    private static final String BODY =
            "varying vec2 texCoord;\n" +
            "uniform float vignetteStart;\n" +
            "uniform float vignetteEnd;\n" +
            "void main() {\n" +
            "  vec4 c = texture2D(sTexture, texCoord);\n" +
            "  float d = distance(texCoord, vec2(0.5));\n" +
            "  float amount = smoothstep(vignetteStart, max(vignetteEnd, vignetteStart + 0.001), d);\n" +
            "  gl_FragColor = vec4(mix(c.rgb, vec3(0.0), amount), c.a);\n" +
            "}\n";

    private static final String fss = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "uniform samplerExternalOES sTexture;\n" + BODY;

    private static final String fssBitmap = "precision mediump float;\n" +
            "uniform sampler2D sTexture;\n" + BODY;

    private int vignetteStartLocation;
    private int vignetteEndLocation;
    private float vignetteStart;
    private float vignetteEnd;

    public VignetteFilter(boolean bitmap) {
        super(bitmap);
        this.vignetteStart = 0.1f;
        this.vignetteEnd = 0.5f;
    }

    @Override
    public void setFirstParameter(Float value) {
        setVignetteStart(value);
    }

    @Override
    public void setSecondParameter(Float value) {
        setVignetteEnd(value);
    }

    @Override
    public void onInit() {
        super.onInit();
        vignetteStartLocation = GLES20.glGetUniformLocation(getProgram(), "vignetteStart");
        vignetteEndLocation = GLES20.glGetUniformLocation(getProgram(), "vignetteEnd");
    }

    /**
     * Stored values are pushed again after init, because setters called before init queued the
     * uniform with location 0.
     */
    @Override
    public void onInitialized() {
        super.onInitialized();
        setVignetteStart(vignetteStart);
        setVignetteEnd(vignetteEnd);
    }

    private void setVignetteStart(float vignetteStart) {
        this.vignetteStart = vignetteStart;
        setFloat(vignetteStartLocation, vignetteStart);
    }

    private void setVignetteEnd(float vignetteEnd) {
        this.vignetteEnd = vignetteEnd;
        setFloat(vignetteEndLocation, vignetteEnd);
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
