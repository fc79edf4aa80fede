/*
 * Work is split between caller threads and the GL thread. setFilter, setBitmap, onPause and
 * onResume only post pending state, and the GLSurfaceView callbacks act on it on the GL thread,
 * with shared fields guarded by the renderer's own lock. onDrawFrame installs a pending filter in
 * the current context, draws the latest camera frame, then renders any queued bitmap off-screen.
 * In preview mode each new GL context gets a fresh camera texture whose SurfaceTexture is
 * published, and in either mode the filter is initialised again, because GL objects from an old
 * context no longer exist.
 */
package com.miderex.pictar.camera;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.util.Pair;

import com.miderex.pictar.filters.DefaultFilter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer of an AutoFitTextureView. In preview mode it owns the camera's SurfaceTexture (an
 * external OES texture) and draws each camera frame through the current filter. In bitmap mode it
 * draws a still bitmap through the filter into an off-screen framebuffer of the bitmap's size and
 * emits the filtered copy with the path it belongs to.
 */
public class FrameRenderer implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

    /**
     * Two triangles as a strip covering the viewport, and the texture corners they show (t = 0 at
     * the bottom, as SurfaceTexture's transform and glReadPixels expect).
     */
    private static final float[] CUBE = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] TEXTURE = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    private final AutoFitTextureView view;
    private final boolean isBitmap;

    /**
     * Emits on the GL thread once per new context in preview mode. A PublishSubject gives nothing
     * to late subscribers, so they miss a surface created before they subscribed.
     */
    private final PublishSubject<SurfaceTexture> onSurfaceCreated = PublishSubject.create();
    /**
     * The bitmap in the pair is null when the off-screen framebuffer could not be completed.
     */
    private final PublishSubject<Pair<Bitmap, String>> bitmapReady = PublishSubject.create();

    private final FloatBuffer cubeBuffer = floatBuffer(CUBE);
    private final FloatBuffer textureBuffer = floatBuffer(TEXTURE);
    /**
     * Holds SurfaceTexture's 4x4 column-major matrix for the current camera frame. The two arrays
     * below are reused every frame so that drawing does not allocate.
     */
    private final float[] transform = new float[16];
    private final float[] transformedTexture = new float[TEXTURE.length];
    private final FloatBuffer transformedTextureBuffer = floatBuffer(TEXTURE);

    private DefaultFilter filter;
    /**
     * The next filter to install. It is non-null only between a request and the following
     * onDrawFrame, which moves it into filter.
     */
    private DefaultFilter pendingFilter;

    private SurfaceTexture surfaceTexture;
    /**
     * A value of -1 means there is no camera texture in the current context.
     */
    private int cameraTextureId = -1;
    /**
     * Holds the surface size last reported by onSurfaceChanged, which renderBitmap restores after
     * drawing at the bitmap's size.
     */
    private int width;
    private int height;

    private Bitmap pendingBitmap;
    private String pendingBitmapPath;

    public FrameRenderer(AutoFitTextureView view, boolean isBitmap, DefaultFilter filter) {
        this.view = view;
        this.isBitmap = isBitmap;
        this.pendingFilter = filter;
    }

    public Observable<SurfaceTexture> getOnSurfaceCreatedObservable() {
        return onSurfaceCreated;
    }

    public Observable<Pair<Bitmap, String>> getBitmapReadyObservable() {
        return bitmapReady;
    }

    /**
     * The filter is swapped in on the GL thread at the next frame; the old one is destroyed there.
     */
    public void setFilter(DefaultFilter filter) {
        synchronized (this) {
            pendingFilter = filter;
        }
        // Requests a frame so the swap happens without waiting for a camera frame.
        view.requestRender();
    }

    /**
     * Queues a bitmap to be filtered at the next frame; the result is emitted with the path.
     */
    public void setBitmap(Bitmap bitmap, String path) {
        // A second call before the next frame replaces the first bitmap, so the latest one wins.
        // No render is requested here, so the bitmap is only picked up when the next onDrawFrame
        // runs.
        synchronized (this) {
            pendingBitmap = bitmap;
            pendingBitmapPath = path;
        }
    }

    /**
     * The GL context goes with the pause, so the camera texture is released and the filter is
     * built again in the next context.
     */
    public synchronized void onPause() {
        if (surfaceTexture != null) {
            surfaceTexture.setOnFrameAvailableListener(null);
            surfaceTexture.release();
            surfaceTexture = null;
        }
        // The next onSurfaceCreated assigns a new id in the new context.
        cameraTextureId = -1;
    }

    public synchronized void onResume() {
        // Re-queues the current filter so the next frame runs its GL initialisation again in the
        // new context.
        if (pendingFilter == null) {
            pendingFilter = filter;
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        SurfaceTexture created = null;
        synchronized (this) {
            if (pendingFilter == null) {
                pendingFilter = filter;
            }
            // Clearing filter means the install step in onDrawFrame skips destroy() for a filter
            // whose GL objects belonged to the lost context.
            filter = null;
            if (!isBitmap) {
                // Camera frames arrive as an external OES texture, not an ordinary 2D texture.
                cameraTextureId = createTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
                surfaceTexture = new SurfaceTexture(cameraTextureId);
                surfaceTexture.setOnFrameAvailableListener(this);
                created = surfaceTexture;
            }
        }
        if (created != null) {
            // Emitted outside the lock, so subscriber code runs without holding the renderer's
            // monitor.
            onSurfaceCreated.onNext(created);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        synchronized (this) {
            this.width = width;
            this.height = height;
            // Right after a new context, filter is null and the size is applied when the pending
            // filter is installed.
            if (filter != null) {
                filter.onOutputSizeChanged(width, height);
            }
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        Bitmap bitmap;
        String bitmapPath;
        synchronized (this) {
            if (pendingFilter != null) {
                if (filter != null && filter != pendingFilter) {
                    filter.destroy();
                }
                filter = pendingFilter;
                pendingFilter = null;
                // Initialisation and sizing happen here on the GL thread, since setFilter can be
                // called from any thread.
                filter.runInitOnDraw();
                filter.onOutputSizeChanged(width, height);
            }
            filter.runPendingPreOnDrawTasks();
            // The bitmap is taken and cleared under the lock but rendered after it is released, so
            // it is rendered at most once.
            bitmap = pendingBitmap;
            bitmapPath = pendingBitmapPath;
            pendingBitmap = null;
            pendingBitmapPath = null;

            if (!isBitmap && surfaceTexture != null) {
                // updateTexImage latches the newest camera frame into the OES texture and must run
                // on the thread that owns the GL context.
                surfaceTexture.updateTexImage();
                surfaceTexture.getTransformMatrix(transform);
                drawCameraFrame();
            }
        }
        if (bitmap != null) {
            // Runs after the camera frame, on the GL thread, so subscribers receive the pair
            // there.
            bitmapReady.onNext(new Pair<>(renderBitmap(bitmap), bitmapPath));
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        view.requestRender();
    }

    private void drawCameraFrame() {
        for (int i = 0; i < TEXTURE.length; i += 2) {
            float s = TEXTURE[i];
            float t = TEXTURE[i + 1];
            // Applies the matrix to (s, t, 0, 1). For a vertical flip (m5 = -1, m13 = 1) the
            // corner t = 0 becomes 1, and t = 1 becomes 0.
            transformedTexture[i] = transform[0] * s + transform[4] * t + transform[12];
            transformedTexture[i + 1] = transform[1] * s + transform[5] * t + transform[13];
        }
        // Rewinding to position 0 lets the filter read the coordinates from the start.
        transformedTextureBuffer.put(transformedTexture).position(0);
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, cameraTextureId);
        filter.onDraw(cameraTextureId, cubeBuffer, transformedTextureBuffer);
    }

    /**
     * Draws the bitmap through the filter into a framebuffer of the bitmap's size and reads the
     * pixels back. Returns null when the framebuffer can't be made.
     */
    private Bitmap renderBitmap(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] ids = new int[1];
        int texture = createTexture(GLES20.GL_TEXTURE_2D);
        // Uploads to the texture that createTexture left bound just above.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, source, 0);

        int outputTexture = createTexture(GLES20.GL_TEXTURE_2D);
        // A null data pointer allocates empty w by h RGBA storage for the framebuffer to draw
        // into.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, w, h, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glGenFramebuffers(1, ids, 0);
        int framebuffer = ids[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, outputTexture, 0);

        Bitmap result = null;
        if (GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER) == GLES20.GL_FRAMEBUFFER_COMPLETE) {
            GLES20.glViewport(0, 0, w, h);
            synchronized (this) {
                // The filter is sized to the bitmap and then set back to the surface size, so the
                // next camera frame draws at screen size. For example, a 4000x3000 bitmap on a
                // 1080x1920 surface is drawn at 4000x3000, then the filter returns to 1080x1920.
                filter.onOutputSizeChanged(w, h);
                filter.onDraw(texture, cubeBuffer, textureBuffer);
                filter.onOutputSizeChanged(width, height);
            }
            // RGBA uses 4 bytes per pixel, so a 1000x750 bitmap needs 3,000,000 bytes.
            ByteBuffer pixels = ByteBuffer.allocateDirect(w * h * 4).order(ByteOrder.nativeOrder());
            GLES20.glReadPixels(0, 0, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
            // Rewinding lets copyPixelsFromBuffer read from the first byte.
            pixels.rewind();
            result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            result.copyPixelsFromBuffer(pixels);
            GLES20.glViewport(0, 0, width, height);
        }

        // Rebinding the default framebuffer sends later draws to the screen. The framebuffer and
        // both textures are deleted on success and failure alike.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glDeleteFramebuffers(1, new int[]{framebuffer}, 0);
        GLES20.glDeleteTextures(2, new int[]{texture, outputTexture}, 0);
        return result;
    }

    /**
     * Leaves the new texture bound to target on the active unit, which callers rely on for the
     * upload that follows.
     */
    private static int createTexture(int target) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(target, textures[0]);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return textures[0];
    }

    private static FloatBuffer floatBuffer(float[] values) {
        // Uses 4 bytes per float, in native byte order as GL requires, with the position reset so
        // readers start at index 0.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
