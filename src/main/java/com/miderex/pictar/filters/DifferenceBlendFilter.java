/*
 * Two-input blend that outputs, per pixel, the absolute difference of the two textures' RGB with
 * the first texture's alpha; for example (0.8, 0.2, 0.5) against (0.3, 0.4, 0.5) gives (0.5, 0.2,
 * 0.0).
 */
package com.miderex.pictar.filters;

public class DifferenceBlendFilter extends TwoInputFilter {

    public static final String fss = "" +
            "varying highp vec2 texCoord;\n" +
            " varying highp vec2 texCoord2;\n" +
            "\n" +
            " uniform samplerExternalOES sTexture;\n" +
            " uniform samplerExternalOES sTexture2;\n" +
            " \n" +
            " void main()\n" +
            " {\n" +
            "     mediump vec4 textureColor = texture2D(sTexture, texCoord);\n" +
            "     mediump vec4 textureColor2 = texture2D(sTexture2, texCoord2);\n" +
            "     gl_FragColor = vec4(abs(textureColor2.rgb - textureColor.rgb), textureColor.a);\n" +
            " }";

    /**
     * The bitmap variant is the same shader with every external sampler swapped for sampler2D.
     */
    public static final String fssBitmap = fss.replace("samplerExternalOES", "sampler2D");

    public DifferenceBlendFilter(boolean bitmap) {
        super(bitmap);
    }
}
