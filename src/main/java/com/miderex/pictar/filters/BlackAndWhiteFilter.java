/*
 * Supplies grey-scale fragment shaders, one for external OES textures and one for ordinary 2D
 * textures, and ignores both filter parameters.
 */
package com.miderex.pictar.filters;

public class BlackAndWhiteFilter extends DefaultFilter {

    /**
     * The weights 0.3, 0.59 and 0.11 sum to 1.0, so white stays at 1.0, while pure red gives 0.3
     * and pure green gives 0.59. Alpha is forced to 1.0 whatever the input alpha.
     */
    private final String fss = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "varying vec2 texCoord;\n" +
            "void main() {\n" +
            "  vec4 tc = texture2D(sTexture, texCoord);\n" +
            "  float luminance = 0.3 * tc.r + 0.59 * tc.g + 0.11 * tc.b;\n" +
            "  gl_FragColor = vec4(luminance, luminance, luminance, 1.0);\n" +
            "}";


    private final String fssBitmap = "precision mediump float;\n" +
            "uniform sampler2D sTexture;\n" +
            "varying vec2 texCoord;\n" +
            "void main() {\n" +
            "  vec4 tc = texture2D(sTexture, texCoord);\n" +
            "  float luminance = 0.3 * tc.r + 0.59 * tc.g + 0.11 * tc.b;\n" +
            "  gl_FragColor = vec4(luminance, luminance, luminance, 1.0);\n" +
            "}";


    public BlackAndWhiteFilter(boolean hasTwoParams) {
        super(hasTwoParams);
    }

    /**
     * These empty overrides mean slider values have no effect on this filter.
     */
    @Override
    public void setFirstParameter(final Float value) {
    }

    @Override
    public void setSecondParameter(final Float value) {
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
