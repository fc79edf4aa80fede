package com.miderex.pictar.filters;

/**
 * Mixes each pixel between its grey luminance and its colour by saturation (first parameter; 0
 * is grey, 1 leaves the picture, above 1 strengthens colours).
 */
public class SaturationFilter extends OneValueFilter {

    private static final String BODY =
            "varying vec2 texCoord;\n" +
            "uniform float saturation;\n" +
            "const vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +
            "void main() {\n" +
            "  vec4 c = texture2D(sTexture, texCoord);\n" +
            "  float luminance = dot(c.rgb, luminanceWeighting);\n" +
            "  gl_FragColor = vec4(mix(vec3(luminance), c.rgb, saturation), c.a);\n" +
            "}\n";

    public SaturationFilter(boolean bitmap) {
        // mix gives luminance + (c - luminance) * saturation. With saturation 2, a channel of 0.6
        // at luminance 0.4 becomes 0.8.
        super(bitmap, BODY, "saturation", 1.0f);
    }
}
