package com.miderex.pictar.filters;

/**
 * Levels: moves the mid-tones of each channel by a gamma of 2^level (first parameter, -1 to 1):
 * negative levels darken the mid-tones, positive ones lighten them; black and white stay.
 */
public class LevelsFilter extends OneValueFilter {

    private static final String BODY =
            "varying vec2 texCoord;\n" +
            "uniform float gamma;\n" +
            "void main() {\n" +
            "  vec4 c = texture2D(sTexture, texCoord);\n" +
            "  gl_FragColor = vec4(pow(clamp(c.rgb, 0.0, 1.0), vec3(1.0 / gamma)), c.a);\n" +
            "}\n";

    public LevelsFilter(boolean bitmap) {
        super(bitmap, BODY, "gamma", 0.0f);
    }

    @Override
    protected float toUniform(float level) {
        // level -1 gives gamma 0.5, so channels are raised to 1/0.5 = 2 and 0.5 becomes 0.25. The
        // default 0 gives gamma 1 and leaves the picture unchanged.
        return (float) Math.pow(2.0, level);
    }
}
