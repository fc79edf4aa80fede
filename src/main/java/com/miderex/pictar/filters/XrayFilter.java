package com.miderex.pictar.filters;

/**
 * An x-ray look: the luminance is inverted and tinted cold, so bright parts turn dark blue-grey
 * and dark parts bright. It has no adjustable parameter; slider values are ignored.
 */
public class XrayFilter extends DefaultFilter {

    /**
     * Alpha is forced to 1.0. Worked numbers: white has luminance 1 and gives (0, 0, 0); black
     * gives (0.8, 0.9, 1.0).
     */
    private static final String BODY =
            "varying vec2 texCoord;\n" +
            "void main() {\n" +
            "  vec4 c = texture2D(sTexture, texCoord);\n" +
            "  float luminance = dot(c.rgb, vec3(0.299, 0.587, 0.114));\n" +
            "  float inverted = 1.0 - luminance;\n" +
            "  gl_FragColor = vec4(inverted * 0.8, inverted * 0.9, inverted, 1.0);\n" +
            "}\n";

    /**
     * An external texture needs the OES extension and samplerExternalOES. The bitmap variant below
     * samples a plain sampler2D with the same body.
     */
    private static final String fss = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "uniform samplerExternalOES sTexture;\n" + BODY;

    private static final String fssBitmap = "precision mediump float;\n" +
            "uniform sampler2D sTexture;\n" + BODY;

    public XrayFilter(boolean bitmap) {
        super(bitmap);
    }

    /**
     * Left empty, so slider input changes nothing on this filter.
     */
    @Override
    public void setFirstParameter(Float value) {
    }

    @Override
    public void setSecondParameter(Float value) {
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
