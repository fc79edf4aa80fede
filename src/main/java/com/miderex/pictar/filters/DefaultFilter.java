/*
 * Draws one textured quad with an OpenGL ES 2.0 program that samples either an external OES
 * texture or an ordinary 2D texture, chosen by the bitmap flag at construction. init builds the
 * program through onInit and then onInitialized, and subclasses extend both to look up and seed
 * their own uniforms; runInitOnDraw defers init to the pre-draw queue. Uniform setters never call
 * GL directly: they queue work that onDraw drains after binding the program. destroy deletes the
 * program and clears the initialized flag, so later onDraw calls run queued tasks and draw
 * nothing.
 */
package com.miderex.pictar.filters;

import android.graphics.PointF;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.miderex.pictar.utils.GLESUtils;

import java.nio.FloatBuffer;
import java.util.LinkedList;

public class DefaultFilter {
    /******************* private vars**************************************/
    private final String vss =
            "attribute vec2 vPosition;\n" +
                    "attribute vec2 vTexCoord;\n" +
                    "varying vec2 texCoord;\n" +
                    "void main() {\n" +
                    "  texCoord = vTexCoord;\n" +
                    "  gl_Position = vec4 ( vPosition.x, vPosition.y, 0.0, 1.0 );\n" +
                    "}";

    /**
     * Samples an external OES texture, which needs the extension directive and the
     * samplerExternalOES type; used when bitmap is false.
     */
    private final String fss =
            "#extension GL_OES_EGL_image_external : require\n" +
                    "precision mediump float;\n" +
                    "uniform samplerExternalOES sTexture;\n" +
                    "varying vec2 texCoord;\n" +
                    "void main() {\n" +
                    "  gl_FragColor = texture2D(sTexture,texCoord);\n" +
                    "}";

    /**
     * Same sampling for an ordinary GL_TEXTURE_2D, chosen when bitmap is true; onDraw binds the
     * matching texture target.
     */
    private final String fssBitmap =
            "precision mediump float;" +
                    "uniform sampler2D sTexture;" +
                    "varying vec2 texCoord;" +
                    "void main() {" +
                    "  gl_FragColor = texture2D(sTexture, texCoord);" +
                    "}";

    /**
     * Fixed at construction; selects both the fragment shader in onInit and the texture target
     * bound in onDraw.
     */
    private boolean bitmap = false;

    /******************* public vars**************************************/
    public int outputWidth;
    public int outputHeight;
    /**
     * Locations fetched from the linked program in onInit; they mean nothing until then.
     */
    private int attribPosition;
    private int uniformTexture;
    private int attribTextureCoordinate;
    int program;
    private boolean isInitialized;

    /**
     * Subclasses override these getters to supply their own shaders, and onInit reads them through
     * the overridable calls.
     */
    public String getVss() {
        return vss;
    }

    public String getFss() {
        return fss;
    }

    public String getFssBitmap() {
        return fssBitmap;
    }

    /**
     * Uniform setters add GL calls to this queue so they run on the GL thread during onDraw. The
     * pre-draw queue holds init. Adding and draining both lock the list.
     */
    private final LinkedList<Runnable> runOndrawTasks = new LinkedList<>();
    private final LinkedList<Runnable> runPreOnDrawTasks = new LinkedList<>();

    /******************* public functions**************************************/

    public DefaultFilter(boolean bitmap) {
        this.bitmap = bitmap;
    }

    public DefaultFilter() {
        this(false);
    }

    /**
     * Clearing the flag first makes a later onDraw return before it touches attributes of the
     * deleted program; calling init again builds a new program.
     */
    public final void destroy() {
        isInitialized = false;
        GLES20.glDeleteProgram(program);
        onDestroy();
    }

    public void onDestroy() {

    }

    /**
     * Empty hooks for slider values; subclasses with tunable uniforms override them.
     */
    public void setFirstParameter(Float firstParameter) {

    }

    public void setSecondParameter(Float secondParameter) {

    }

    /**
     * Drains the queue in insertion order while holding its lock. The lock is reentrant, so a task
     * that queues another through runOnDraw extends the same drain, and the new task runs before
     * this returns.
     */
    public void runPendingOnDrawTasks() {
        synchronized (runOndrawTasks) {
            while (!runOndrawTasks.isEmpty()) {
                runOndrawTasks.removeFirst().run();
            }
        }
    }

    /**
     * Deferred init only happens when something calls this, because onDraw drains only the draw
     * queue.
     */
    public void runPendingPreOnDrawTasks() {
        synchronized (runPreOnDrawTasks) {
            while (!runPreOnDrawTasks.isEmpty()) {
                runPreOnDrawTasks.removeFirst().run();
            }
        }
    }

    /**
     * The filters need to be initialized in the OpenGL thread when running on the GLSurfaceView,
     * runInitOnDraw queues it with the pending pre-draw tasks
     */
    public void runInitOnDraw() {
        runPreOnDraw(this::init);
    }

    /**
     * Order matters: onInit compiles the program and fetches locations, and only then may
     * onInitialized queue uniform values that use those locations.
     */
    public void init() {
        onInit();
        onInitialized();
    }

    public void onInit() {
        if (bitmap)
            program = GLESUtils.loadShader(getVss(), getFssBitmap());
        else
            program = GLESUtils.loadShader(getVss(), getFss());
        attribPosition = GLES20.glGetAttribLocation(program, "vPosition");
        uniformTexture = GLES20.glGetUniformLocation(program, "sTexture");
        attribTextureCoordinate = GLES20.glGetAttribLocation(program, "vTexCoord");
        // Set last, so the flag reads true only once the program and its locations exist.
        isInitialized = true;
    }

    /**
     * Runs right before glDrawArrays, with the program bound, attributes set and the texture on
     * unit 0; subclasses can set extra state here.
     */
    protected void onDrawArraysPre() {
    }

    public void onInitialized() {
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    /**
     * Queued so the glUniform call runs inside onDraw after glUseProgram, since uniform calls
     * apply to the program currently in use.
     */
    void setFloat(final int location, final float floatValue) {
        runOnDraw(() -> GLES20.glUniform1f(location, floatValue));
    }

    void setInteger(final int location, final int intValue) {
        runOnDraw(() -> GLES20.glUniform1i(location, intValue));
    }

    /**
     * The array is wrapped when the task runs, not copied when it is queued, so edits made before
     * the next draw reach the shader; count 1 reads its first three floats.
     */
    protected void setFloatVec3(final int location, final float[] arrayValue) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                GLES20.glUniform3fv(location, 1, FloatBuffer.wrap(arrayValue));
            }
        });
    }

    /**
     * The point's x and y are read when the task runs, not when it is queued.
     */
    void setPoint(final int location, final PointF point) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                float[] vec2 = new float[2];
                vec2[0] = point.x;
                vec2[1] = point.y;
                GLES20.glUniform2fv(location, 1, vec2, 0);
            }
        });
    }

    /**
     * Reads nine floats from index 0 in column-major order, since transpose is false.
     */
    protected void setUniformMatrix3f(final int location, final float[] matrix) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                GLES20.glUniformMatrix3fv(location, 1, false, matrix, 0);
            }
        });
    }

    /**
     * Sixteen floats from index 0, column-major; as with the other setters, the array is read only
     * at draw time.
     */
    void setUniformMatrix4f(final int location, final float[] matrix) {
        runOnDraw(() -> GLES20.glUniformMatrix4fv(location, 1, false, matrix, 0));
    }

    /**
     * Only records the size; nothing in this class uses it for drawing.
     */
    public void onOutputSizeChanged(final int width, final int height) {
        outputWidth = width;
        outputHeight = height;
    }

    public int getOutputWidth() {
        return outputWidth;
    }

    public int getOutputHeight() {
        return outputHeight;
    }

    public void onDraw(final int textureId, final FloatBuffer cubeBuffer,
                       final FloatBuffer textureBuffer) {
        // The program is made current before the queued tasks run, so their glUniform calls land
        // on this program.
        GLES20.glUseProgram(program);
        runPendingOnDrawTasks();
        if (!isInitialized) {
            return;
        }

        // glVertexAttribPointer reads from the buffer's current position, so each buffer is
        // rewound first; each one must hold at least four x,y pairs for the four-vertex strip.
        cubeBuffer.position(0);
        GLES20.glVertexAttribPointer(attribPosition, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
        GLES20.glEnableVertexAttribArray(attribPosition);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(attribTextureCoordinate, 2, GLES20.GL_FLOAT, false, 0,
                textureBuffer);
        GLES20.glEnableVertexAttribArray(attribTextureCoordinate);
        // -1 means no texture to bind
        if (textureId != -1) {
            // The texture is bound on unit 0 to the target matching the shader's sampler.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(bitmap ? GLES20.GL_TEXTURE_2D : GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
            GLES20.glUniform1i(uniformTexture, 0);
        }
        onDrawArraysPre();
        // Four vertices as a triangle strip cover one quad, for example the whole viewport when
        // the positions span -1 to 1.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Attributes are disabled and the texture target is unbound afterwards so the next program
        // drawn does not inherit them.
        GLES20.glDisableVertexAttribArray(attribPosition);
        GLES20.glDisableVertexAttribArray(attribTextureCoordinate);
        GLES20.glBindTexture(bitmap ? GLES20.GL_TEXTURE_2D : GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
    }

    public int getProgram() {
        return program;
    }

    /**
     * Callable from any thread because adding takes the queue's lock; the task itself runs later
     * inside onDraw.
     */
    public void runOnDraw(final Runnable runnable) {
        synchronized (runOndrawTasks) {
            runOndrawTasks.addLast(runnable);
        }
    }

    private void runPreOnDraw(final Runnable runnable) {
        synchronized (runPreOnDrawTasks) {
            runPreOnDrawTasks.addLast(runnable);
        }
    }

}
