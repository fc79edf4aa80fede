/*
 * Checks the GLSL filters without a GPU by shadowing three GLES20 calls. Uniform names get
 * locations, glUniform1f values are kept by location, and every shader source is appended to a
 * list. The draw helper inits a filter, sets both slider parameters, draws once and returns the
 * last source compiled. The uniform helper checks the declaration text and reads the value through
 * the recorded location. The static records are cleared before each test.
 */
package com.miderex.pictar.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.opengl.GLES20;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each live filter compiles its own shader, declares the uniforms it reads, and sets them from the
 * two slider parameters on the GL thread's next draw. GLES20 is recorded by a shadow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = FilterShadersTest.RecordingGLES20.class)
public class FilterShadersTest {

    @Implements(GLES20.class)
    public static class RecordingGLES20 extends ShadowGLES20 {
        /**
         * Shared static state: names map to locations, locations map to the latest float set at
         * them.
         */
        static final Map<String, Integer> locations = new HashMap<>();
        static final Map<Integer, Float> floats = new HashMap<>();
        static final List<String> sources = new ArrayList<>();

        @Implementation
        protected static int glGetUniformLocation(int program, String name) {
            // computeIfAbsent reads size() before inserting, so the first name gets 1, the second
            // 2, and so on; the same name always gets the same location across programs.
            return locations.computeIfAbsent(name, n -> locations.size() + 1);
        }

        @Implementation
        protected static void glUniform1f(int location, float x) {
            // Later calls at the same location overwrite earlier ones, so the map keeps the value
            // from the last draw.
            floats.put(location, x);
        }

        @Implementation
        protected static void glShaderSource(int shader, String source) {
            // Sources are kept in compile order; the helpers read only the last one.
            sources.add(source);
        }
    }

    /**
     * Room for 8 floats, enough for four 2D corners; direct and in native order, as GL vertex
     * buffers need.
     */
    private final FloatBuffer quad = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();

    @Before
    public void clear() {
        // The maps are static and so outlive each test; without this, locations and values would
        // carry over.
        RecordingGLES20.locations.clear();
        RecordingGLES20.floats.clear();
        RecordingGLES20.sources.clear();
    }

    /** Draws once with the parameters and returns the fragment shader compiled. */
    private String draw(DefaultFilter filter, float first, float second) {
        filter.init();
        filter.setFirstParameter(first);
        filter.setSecondParameter(second);
        // A texture id of -1 is passed; the shadow records no texture binding.
        filter.onDraw(-1, quad, quad);
        assertTrue(filter.isInitialized());
        return RecordingGLES20.sources.get(RecordingGLES20.sources.size() - 1);
    }

    private float uniform(String shader, String name) {
        // Requires the exact text "uniform float name;" in the shader, so a renamed or retyped
        // uniform fails here.
        assertTrue(name + " is declared", shader.contains("uniform float " + name + ";"));
        return RecordingGLES20.floats.get(RecordingGLES20.locations.get(name));
    }

    @Test
    public void slidersSetTheUniformsOfEachFilter() {
        String swirl = draw(new SwirlFilter(false), 0.3f, 1.5f);
        // With false, the swirl shader samples samplerExternalOES; with true, as in the vignette
        // below, a sampler2D sTexture is used instead.
        assertTrue(swirl.contains("samplerExternalOES") && swirl.contains("uniform vec2 center;"));
        assertEquals(0.3f, uniform(swirl, "radius"), 1e-6);
        assertEquals(1.5f, uniform(swirl, "angle"), 1e-6);

        String vignette = draw(new VignetteFilter(true), 0.2f, 0.8f);
        assertTrue(vignette.contains("uniform sampler2D sTexture;") && !vignette.contains("samplerExternalOES"));
        assertEquals(0.2f, uniform(vignette, "vignetteStart"), 1e-6);
        assertEquals(0.8f, uniform(vignette, "vignetteEnd"), 1e-6);

        String rgb = draw(new RgbFilter(false), 0.5f, 0.25f);
        assertEquals(0.5f, uniform(rgb, "red"), 1e-6);
        assertEquals(0.25f, uniform(rgb, "blue"), 1e-6);

        assertEquals(0.05f, uniform(draw(new BrightnessFilter(false), 0.05f, 0f), "brightness"), 1e-6);
        assertEquals(3f, uniform(draw(new ContrastFilter(false), 3f, 0f), "contrast"), 1e-6);
        assertEquals(1.5f, uniform(draw(new SaturationFilter(false), 1.5f, 0f), "saturation"), 1e-6);
        assertEquals(0.7f, uniform(draw(new SepiaFilter(false), 0.7f, 0f), "intensity"), 1e-6);
        assertEquals(12f, uniform(draw(new PosterizeFilter(false), 12f, 0f), "colorLevels"), 1e-6);
        // the hue slider is in degrees, the shader turns by radians; levels are powers of two
        assertEquals(Math.PI / 2, uniform(draw(new HueFilter(false), 90f, 0f), "hueAdjust"), 1e-6);
        // Levels slider 1 gives gamma 2, that is 2 to the power 1.
        assertEquals(2f, uniform(draw(new LevelsFilter(false), 1f, 0f), "gamma"), 1e-6);

        String xray = draw(new XrayFilter(false), 5f, 5f);
        // The X-ray shader declares no float uniform, so its slider values reach no uniform.
        assertTrue(xray.contains("1.0 - luminance") && !xray.contains("uniform float"));
    }

    @Test
    public void posterizeNeverDividesByLessThanOneLevel() {
        // A slider value of -10 is raised to 1 level before it is set.
        assertEquals(1f, uniform(draw(new PosterizeFilter(false), -10f, 0f), "colorLevels"), 1e-6);
    }

    @Test
    public void valuesSetBeforeInitAreAppliedOnceTheProgramExists() {
        ContrastFilter contrast = new ContrastFilter(false);
        // Set before init, while the filter has no program yet; the value must be kept and set on
        // the first draw.
        contrast.setFirstParameter(2.5f);
        contrast.init();
        contrast.onDraw(-1, quad, quad);
        assertEquals(2.5f, RecordingGLES20.floats.get(RecordingGLES20.locations.get("contrast")), 1e-6);
    }
}
