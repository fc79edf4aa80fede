package com.miderex.pictar.filters;

/**
 * Adds brightness (first parameter, 0 leaves the picture) to every colour channel.
 */
public class BrightnessFilter extends OneValueFilter {

    private static final String BODY =
            "varying vec2 texCoord;\n" +
            "uniform float brightness;\n" +
            "void main() {\n" +
            "  vec4 c = texture2D(sTexture, texCoord);\n" +
            "  gl_FragColor = vec4(c.rgb + vec3(brightness), c.a);\n" +
            "}\n";

    public BrightnessFilter(boolean bitmap) {
        // The default 0 adds nothing. For example, 0.2 turns a channel value of 0.5 into 0.7.
        super(bitmap, BODY, "brightness", 0.0f);
    }
}
