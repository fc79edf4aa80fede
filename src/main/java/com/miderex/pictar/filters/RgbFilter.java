package com.miderex.pictar.filters;

/**
 * Colour correction: scales the red channel by the first parameter and the blue channel by the
 * second (1 leaves a channel as it is); green stays.
 */
public class RgbFilter extends TwoValueFilter {

    private static final String BODY =
            "varying vec2 texCoord;\n" +
            "uniform float red;\n" +
            "uniform float blue;\n" +
            "void main() {\n" +
            "  vec4 c = texture2D(sTexture, texCoord);\n" +
            "  gl_FragColor = vec4(c.r * red, c.g, c.b * blue, c.a);\n" +
            "}\n";

    public RgbFilter(boolean bitmap) {
        // Both factors default to 1, so the filter starts unchanged. Red 1.2 turns a red of 0.5
        // into 0.6, and blue 0 removes blue.
        super(bitmap, BODY, "red", 1.0f, "blue", 1.0f);
    }
}
