package com.miderex.pictar.filters;

/**
 * Sepia toning: the sepia tone of each pixel is mixed with its colour by intensity (first
 * parameter; 0 leaves the picture, 1 is full sepia).
 */
public class SepiaFilter extends OneValueFilter {

    private static final String BODY =
            "varying vec2 texCoord;\n" +
            "uniform float intensity;\n" +
            "void main() {\n" +
            "  vec4 c = texture2D(sTexture, texCoord);\n" +
            "  vec3 sepia = vec3(dot(c.rgb, vec3(0.393, 0.769, 0.189)), dot(c.rgb, vec3(0.349, 0.686, 0.168)), dot(c.rgb, vec3(0.272, 0.534, 0.131)));\n" +
            "  gl_FragColor = vec4(mix(c.rgb, min(sepia, vec3(1.0)), intensity), c.a);\n" +
            "}\n";

    public SepiaFilter(boolean bitmap) {
        // The default 1 shows full sepia at once. The shader's min is needed because the first
        // weight row sums to 0.393 + 0.769 + 0.189 = 1.351, above 1.
        super(bitmap, BODY, "intensity", 1.0f);
    }
}
