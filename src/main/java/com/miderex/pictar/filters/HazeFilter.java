/*
 * Removes haze from an external or bitmap texture: each channel has a haze term, distance plus
 * slope times the vertical texture coordinate, subtracted from it, and the remainder is stretched
 * back by dividing by one minus that term. Distance and slope come from the first and second
 * slider parameters, and each setter stores the value and queues the uniform update for the next
 * draw. onInit looks up both uniform locations after the base program is built, and onInitialized
 * queues the stored values again, so values set before initialization still reach the shader.
 */
package com.miderex.pictar.filters;

import android.opengl.GLES20;

public class HazeFilter extends DefaultFilter {

    /**
     * Example: with distance 0.2 and slope 0, a channel of 0.6 becomes (0.6 - 0.2) / 0.8 = 0.5,
     * and with both at 0 the image is unchanged. The haze term also applies to alpha, and it must
     * stay below 1.0 for the divisor to stay positive.
     */
    private static final String fss =
            "#extension GL_OES_EGL_image_external : require\n" +
                    "precision mediump float;\n" +
                    "varying vec2 texCoord;\n" +
                    "\n" +
                    "uniform samplerExternalOES sTexture;\n" +
                    "\n" +
                    "uniform float distance;\n" +
                    "uniform float slope;\n" +
                    "\n" +
                    "void main()\n" +
                    "{\n" +
                    "\t//todo reconsider precision modifiers\t \n" +
                    "\t vec4 color = vec4(1.0);//todo reimplement as a parameter\n" +
                    "\n" +
                    "\t float  dialog = texCoord.y * slope  +  distance; \n" +
                    "\n" +
                    "\t vec4 c = texture2D(sTexture, texCoord) ; // consider using unpremultiply\n" +
                    "\n" +
                    "\t c = (c - dialog * color) / (1.0 -dialog);\n" +
                    "\n" +
                    "\t gl_FragColor = c; //consider using premultiply(c);\n" +
                    "}\n";

    /**
     * Same math for a sampler2D texture, returned by getFssBitmap when bitmap is true.
     */
    private static final String fssBitmap =
            "precision mediump float;\n" +
                    "varying vec2 texCoord;\n" +
                    "\n" +
                    "uniform sampler2D sTexture;\n" +
                    "\n" +
                    "uniform float distance;\n" +
                    "uniform float slope;\n" +
                    "\n" +
                    "void main()\n" +
                    "{\n" +
                    "\t//todo reconsider precision modifiers\t \n" +
                    "\t vec4 color = vec4(1.0);//todo reimplement as a parameter\n" +
                    "\n" +
                    "\t float  dialog = texCoord.y * slope  +  distance; \n" +
                    "\n" +
                    "\t vec4 c = texture2D(sTexture, texCoord) ; // consider using unpremultiply\n" +
                    "\n" +
                    "\t c = (c - dialog * color) / (1.0 -dialog);\n" +
                    "\n" +
                    "\t gl_FragColor = c; //consider using premultiply(c);\n" +
                    "}\n";


    private int distanceLocation;
    private int slopeLocation;

    private float distance;
    private float slope;

    public HazeFilter(boolean bitmap) {
        // Starts with zero distance and slope, which leaves pixels unchanged.
        this(0.0f, 0.0f, bitmap);
    }


    @Override
    public void setFirstParameter(Float firstParameter) {
        setDistance(firstParameter);
    }

    @Override
    public void setSecondParameter(Float secondParameter) {
        setSlope(secondParameter);
    }


    private HazeFilter(float distance, float slope, boolean bitmap) {
        super(bitmap);
        this.distance = distance;
        this.slope = slope;
    }

    @Override
    public void onInit() {
        super.onInit();
        // Must follow super.onInit, which builds the program these names are looked up in.
        distanceLocation = GLES20.glGetUniformLocation(getProgram(), "distance");
        slopeLocation = GLES20.glGetUniformLocation(getProgram(), "slope");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setDistance(distance);
        setSlope(slope);
    }


    private void setSlope(float slope) {
        this.slope = slope;
        setFloat(slopeLocation, slope);
    }

    private void setDistance(float distance) {
        this.distance = distance;
        setFloat(distanceLocation, distance);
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
