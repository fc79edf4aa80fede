package com.miderex.pictar.filters;

/**
 * Darkens the edges: from vignetteStart (first parameter) to vignetteEnd (second parameter), as
 * distances from the centre in texture units, the picture fades to black.
 */
public class VignetteFilter extends TwoValueFilter {

    /**
     * The max keeps the smoothstep edges apart. GLSL leaves smoothstep undefined when its first
     * edge is not below the second, so with vignetteEnd at or under vignetteStart the fade spans
     * 0.001.
     */
    private static final String BODY =
            "varying vec2 texCoord;\n" +
            "uniform float vignetteStart;\n" +
            "uniform float vignetteEnd;\n" +
            "void main() {\n" +
            "  vec4 c = texture2D(sTexture, texCoord);\n" +
            "  float d = distance(texCoord, vec2(0.5));\n" +
            "  float amount = smoothstep(vignetteStart, max(vignetteEnd, vignetteStart + 0.001), d);\n" +
            "  gl_FragColor = vec4(mix(c.rgb, vec3(0.0), amount), c.a);\n" +
            "}\n";

    public VignetteFilter(boolean bitmap) {
        // The fade starts 0.1 from the centre and is full black at 0.5, which is the distance to
        // the midpoint of each side. The corners, about 0.707 away, are black.
        super(bitmap, BODY, "vignetteStart", 0.1f, "vignetteEnd", 0.5f);
    }
}
