/*
 * Supplies the YIQ hue-rotation shader body and converts the degree parameter to the radians that
 * shader reads.
 */
package com.miderex.pictar.filters;

/**
 * Rotates the hue of every pixel by an angle in degrees (first parameter) in YIQ colour space,
 * keeping its luma and chroma.
 */
public class HueFilter extends OneValueFilter {

    /**
     * The angle in the I-Q plane, taken with atan(q, i), has hueAdjust subtracted and is rebuilt
     * with its old length before converting back to RGB.
     */
    private static final String BODY =
            "varying vec2 texCoord;\n" +
            "uniform float hueAdjust;\n" +
            "const vec3 toY = vec3(0.299, 0.587, 0.114);\n" +
            "const vec3 toI = vec3(0.595716, -0.274453, -0.321263);\n" +
            "const vec3 toQ = vec3(0.211456, -0.522591, 0.31135);\n" +
            "const vec3 toR = vec3(1.0, 0.9563, 0.6210);\n" +
            "const vec3 toG = vec3(1.0, -0.2721, -0.6474);\n" +
            "const vec3 toB = vec3(1.0, -1.1070, 1.7046);\n" +
            "void main() {\n" +
            "  vec4 c = texture2D(sTexture, texCoord);\n" +
            "  float y = dot(c.rgb, toY);\n" +
            "  float i = dot(c.rgb, toI);\n" +
            "  float q = dot(c.rgb, toQ);\n" +
            "  float hue = atan(q, i) - hueAdjust;\n" +
            "  float chroma = sqrt(i * i + q * q);\n" +
            "  vec3 yiq = vec3(y, chroma * cos(hue), chroma * sin(hue));\n" +
            "  gl_FragColor = vec4(dot(yiq, toR), dot(yiq, toG), dot(yiq, toB), c.a);\n" +
            "}\n";

    public HueFilter(boolean bitmap) {
        // The default 90 also passes through toUniform after init, so the shader gets about 1.5708
        // radians.
        super(bitmap, BODY, "hueAdjust", 90.0f);
    }

    @Override
    protected float toUniform(float hue) {
        // % keeps the sign: 450 gives 90, about 1.5708 rad, and -450 gives -90, about -1.5708.
        return (float) Math.toRadians(hue % 360.0f);
    }
}
