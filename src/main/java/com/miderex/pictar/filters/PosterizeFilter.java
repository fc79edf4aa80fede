package com.miderex.pictar.filters;

/**
 * Reduces each colour channel to a number of levels (first parameter, at least 1): a channel value
 * is rounded to the nearest of colorLevels + 1 even steps.
 */
public class PosterizeFilter extends OneValueFilter {

    private static final String BODY =
            "varying vec2 texCoord;\n" +
            "uniform float colorLevels;\n" +
            "void main() {\n" +
            "  vec4 c = texture2D(sTexture, texCoord);\n" +
            "  gl_FragColor = vec4(floor(c.rgb * colorLevels + vec3(0.5)) / colorLevels, c.a);\n" +
            "}\n";

    public PosterizeFilter(boolean bitmap) {
        super(bitmap, BODY, "colorLevels", 10.0f);
    }

    @Override
    protected float toUniform(float colorLevels) {
        // The value is kept at least 1 so the shader never divides by 0. With the default 10, a
        // channel of 0.33 becomes floor(3.8) / 10 = 0.3.
        return Math.max(1.0f, colorLevels);
    }
}
