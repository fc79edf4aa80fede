package com.miderex.pictar.filters;

import android.graphics.PointF;
import android.opengl.GLES20;

/**
 * Twists the picture around its centre: inside the radius (first parameter, a fraction of the
 * texture) each point turns by up to angle (second parameter) * 8 radians, most at the centre.
 */
public class SwirlFilter extends DefaultFilter {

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

    private static final String fss = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "uniform samplerExternalOES sTexture;\n" + BODY;

    private static final String fssBitmap = "precision mediump float;\n" +
            "uniform sampler2D sTexture;\n" + BODY;

    private static final PointF CENTER = new PointF(0.5f, 0.5f);

    private int centerLocation;
    private int radiusLocation;
    private int angleLocation;
    private float radius;
    private float angle;

    public SwirlFilter(boolean bitmap) {
        super(bitmap);
        this.radius = 0.5f;
        this.angle = 1.0f;
    }

    @Override
    public void setFirstParameter(Float value) {
        setRadius(value);
    }

    @Override
    public void setSecondParameter(Float value) {
        setAngle(value);
    }

    @Override
    public void onInit() {
        super.onInit();
        radiusLocation = GLES20.glGetUniformLocation(getProgram(), "radius");
        angleLocation = GLES20.glGetUniformLocation(getProgram(), "angle");
        centerLocation = GLES20.glGetUniformLocation(getProgram(), "center");
        setPoint(centerLocation, CENTER);
    }

    /**
     * Stored values are pushed again after init, because setters called before init queued the
     * uniform with location 0.
     */
    @Override
    public void onInitialized() {
        super.onInitialized();
        setRadius(radius);
        setAngle(angle);
    }

    private void setRadius(float radius) {
        this.radius = radius;
        setFloat(radiusLocation, radius);
    }

    private void setAngle(float angle) {
        this.angle = angle;
        setFloat(angleLocation, angle);
    }

    @Override
    public String getFss() {
        return fss;
    }

    @Override
    public String getFssBitmap() {
        return fssBitmap;
    }
}
