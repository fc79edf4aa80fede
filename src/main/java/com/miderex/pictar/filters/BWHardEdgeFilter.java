/*
 * Supplies two fragment shaders that replace each pixel with the Sobel edge magnitude of the
 * surrounding luminance, which gives light edges on a dark field. The first shader reads an
 * external OES texture and the second reads a plain sampler2D; apart from that their bodies are
 * the same. Both sample at fixed 1/720 offsets. The constructor hands its flag to DefaultFilter.
 */
package com.miderex.pictar.filters;

public class BWHardEdgeFilter extends DefaultFilter {


    /**
     * Converts the 3x3 neighbourhood to luminance with the W weights. h is the row at t-1 minus
     * the row at t+1, and v is the column at s+1 minus the column at s-1, each weighted 1-2-1. For
     * a sharp step from 0 on the left to 1 on the right, v = 1+2+1 = 4 and h = 0, so mag = 4,
     * which saturates to white when written. A flat area gives h = v = 0, which is black. mix with
     * weight 1.0 returns target outright, so the original colour is discarded. The step is 1/720
     * of the texture in each direction whatever the texture's real size, so it spans exactly one
     * texel only when that size is 720.
     */
    private final String fss = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float; \n" +
            "uniform samplerExternalOES sTexture;\n" +
            "varying vec2 texCoord; \n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "    vec3 irgb = texture2D(sTexture, texCoord).rgb;\n" +
            "    float ResS = 720.;\n" +
            "    float ResT = 720.;\n" +
            "\n" +
            "    vec2 stp0 = vec2(1./ResS, 0.);\n" +
            "    vec2 st0p = vec2(0., 1./ResT);\n" +
            "    vec2 stpp = vec2(1./ResS, 1./ResT);\n" +
            "    vec2 stpm = vec2(1./ResS, -1./ResT);\n" +
            "\n" +
            "    const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
            "    float i00 = dot(texture2D(sTexture, texCoord).rgb, W);\n" +
            "    float im1m1 = dot(texture2D(sTexture, texCoord-stpp).rgb, W);\n" +
            "    float ip1p1 = dot(texture2D(sTexture, texCoord+stpp).rgb, W);\n" +
            "    float im1p1 = dot(texture2D(sTexture, texCoord-stpm).rgb, W);\n" +
            "    float ip1m1 = dot(texture2D(sTexture, texCoord+stpm).rgb, W);\n" +
            "    float im10 = dot(texture2D(sTexture, texCoord-stp0).rgb, W);\n" +
            "    float ip10 = dot(texture2D(sTexture, texCoord+stp0).rgb, W);\n" +
            "    float i0m1 = dot(texture2D(sTexture, texCoord-st0p).rgb, W);\n" +
            "    float i0p1 = dot(texture2D(sTexture, texCoord+st0p).rgb, W);\n" +
            "    float h = -1.*im1p1 - 2.*i0p1 - 1.*ip1p1 + 1.*im1m1 + 2.*i0m1 + 1.*ip1m1;\n" +
            "    float v = -1.*im1m1 - 2.*im10 - 1.*im1p1 + 1.*ip1m1 + 2.*ip10 + 1.*ip1p1;\n" +
            "\n" +
            "    float mag = length(vec2(h, v));\n" +
            "    vec3 target = vec3(mag, mag, mag);\n" +
            "    gl_FragColor = vec4(mix(irgb, target, 1.0),1.);\n" +
            "}";

    /**
     * Same Sobel body as fss, but it declares an ordinary sampler2D and drops the OES extension
     * line, because only the external-image sampler type needs that extension.
     */
    private final String fssBitmap = "precision mediump float; \n" +
            "uniform sampler2D sTexture;\n" +
            "varying vec2 texCoord; \n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "    vec3 irgb = texture2D(sTexture, texCoord).rgb;\n" +
            "    float ResS = 720.;\n" +
            "    float ResT = 720.;\n" +
            "\n" +
            "    vec2 stp0 = vec2(1./ResS, 0.);\n" +
            "    vec2 st0p = vec2(0., 1./ResT);\n" +
            "    vec2 stpp = vec2(1./ResS, 1./ResT);\n" +
            "    vec2 stpm = vec2(1./ResS, -1./ResT);\n" +
            "\n" +
            "    const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
            "    float i00 = dot(texture2D(sTexture, texCoord).rgb, W);\n" +
            "    float im1m1 = dot(texture2D(sTexture, texCoord-stpp).rgb, W);\n" +
            "    float ip1p1 = dot(texture2D(sTexture, texCoord+stpp).rgb, W);\n" +
            "    float im1p1 = dot(texture2D(sTexture, texCoord-stpm).rgb, W);\n" +
            "    float ip1m1 = dot(texture2D(sTexture, texCoord+stpm).rgb, W);\n" +
            "    float im10 = dot(texture2D(sTexture, texCoord-stp0).rgb, W);\n" +
            "    float ip10 = dot(texture2D(sTexture, texCoord+stp0).rgb, W);\n" +
            "    float i0m1 = dot(texture2D(sTexture, texCoord-st0p).rgb, W);\n" +
            "    float i0p1 = dot(texture2D(sTexture, texCoord+st0p).rgb, W);\n" +
            "    float h = -1.*im1p1 - 2.*i0p1 - 1.*ip1p1 + 1.*im1m1 + 2.*i0m1 + 1.*ip1m1;\n" +
            "    float v = -1.*im1m1 - 2.*im10 - 1.*im1p1 + 1.*ip1m1 + 2.*ip10 + 1.*ip1p1;\n" +
            "\n" +
            "    float mag = length(vec2(h, v));\n" +
            "    vec3 target = vec3(mag, mag, mag);\n" +
            "    gl_FragColor = vec4(mix(irgb, target, 1.0),1.);\n" +
            "}";

    /**
     * hasTwoParams is forwarded unchanged. Neither shader here declares a uniform besides
     * sTexture.
     */
    public BWHardEdgeFilter(boolean hasTwoParams) {
        super(hasTwoParams);
    }

    /**
     * Returns the variant that samples an external OES texture.
     */
    @Override
    public String getFss() {
        return fss;
    }

    /**
     * Returns the variant that samples an ordinary 2D texture.
     */
    @Override
    public String getFssBitmap() {
        return fssBitmap;
    }

}
