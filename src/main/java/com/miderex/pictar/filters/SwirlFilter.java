package com.miderex.pictar.filters;

import android.graphics.PointF;
import android.opengl.GLES20;

/**
 * Twists the picture around its centre: inside the radius (first parameter, a fraction of the
 * texture) each point turns by up to angle (second parameter) * 8 radians, most at the centre.
 */
public class SwirlFilter extends TwoValueFilter {

    private static final String BODY =
            "varying vec2 texCoord;\n" +
            "uniform vec2 center;\n" +
            "uniform float radius;\n" +
            "uniform float angle;\n" +
            "void main() {\n" +
            "  vec2 coordinate = texCoord;\n" +
            "  float dist = distance(center, texCoord);\n" +
            "  if (dist < radius) {\n" +
            "    coordinate -= center;\n" +
            "    float percent = (radius - dist) / radius;\n" +
            "    float theta = percent * percent * angle * 8.0;\n" +
            "    float s = sin(theta);\n" +
            "    float c = cos(theta);\n" +
            "    coordinate = vec2(dot(coordinate, vec2(c, -s)), dot(coordinate, vec2(s, c)));\n" +
            "    coordinate += center;\n" +
            "  }\n" +
            "  gl_FragColor = texture2D(sTexture, coordinate);\n" +
            "}\n";

    /**
     * The middle of the texture, in texture coordinates from 0 to 1.
     */
    private static final PointF CENTER = new PointF(0.5f, 0.5f);

    public SwirlFilter(boolean bitmap) {
        // With radius 0.5 the swirl reaches the middles of the texture's edges. With angle 1 the
        // centre turns by 8 rad.
        super(bitmap, BODY, "radius", 0.5f, "angle", 1.0f);
    }

    @Override
    public void onInit() {
        super.onInit();
        // The centre is set once the program exists. A point at distance 0.25 with radius 0.5 has
        // percent 0.5 and turns by 0.25 * 1 * 8 = 2 rad.
        setPoint(GLES20.glGetUniformLocation(getProgram(), "center"), CENTER);
    }
}
