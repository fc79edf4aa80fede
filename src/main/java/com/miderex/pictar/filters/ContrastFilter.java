package com.miderex.pictar.filters;

/**
 * Scales each channel's distance from mid-grey by contrast (first parameter; 1 leaves the picture,
 * 0 gives flat grey).
 */
public class ContrastFilter extends OneValueFilter {

    private static final String BODY =
            "varying vec2 texCoord;\n" +
            "uniform float contrast;\n" +
            "void main() {\n" +
            "  vec4 c = texture2D(sTexture, texCoord);\n" +
            "  gl_FragColor = vec4((c.rgb - vec3(0.5)) * contrast + vec3(0.5), c.a);\n" +
            "}\n";

    public ContrastFilter(boolean bitmap) {
        // The default 1 leaves the picture unchanged. Contrast 2 maps 0.75 to 1.0 and 0.25 to 0.0.
        super(bitmap, BODY, "contrast", 1.0f);
    }
}
