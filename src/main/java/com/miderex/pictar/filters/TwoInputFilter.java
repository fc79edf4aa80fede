/*
 * Adds a second texture to DefaultFilter's drawing. setBitmap stores the bitmap and queues its
 * upload with runOnDraw, so the GL calls run on the GL thread at the next draw and replace any
 * texture uploaded earlier. onInit looks up the second coordinate attribute and sampler in the
 * program built from this vertex shader. onDrawArraysPre binds the texture and its coordinates
 * before each draw, and onDestroy frees the texture. The bitmap field outlives the GL context, so
 * onInitialized uploads it again after a re-init.
 */
package com.miderex.pictar.filters;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Base of filters that blend the frame with a second picture: the second input is a bitmap bound
 * as sTexture2 on texture unit 3 and sampled at texCoord2, which spans the whole bitmap.
 */
public class TwoInputFilter extends DefaultFilter {
    /**
     * Both coordinate sets pass through unchanged. The fragment shader, supplied elsewhere, must
     * actually use texCoord2 and sTexture2; otherwise the GL may drop them and the lookups in
     * onInit return -1.
     */
    private static final String vss =
            "attribute vec2 vPosition;\n" +
                    "attribute vec2 vTexCoord;\n" +
                    "attribute vec2 vTexCoord2;\n" +
                    "varying vec2 texCoord;\n" +
                    "varying vec2 texCoord2;\n" +
                    "void main() {\n" +
                    "  texCoord = vTexCoord;\n" +
                    "  texCoord2 = vTexCoord2;\n" +
                    "  gl_Position = vec4 ( vPosition.x, vPosition.y, 0.0, 1.0 );\n" +
                    "}";

    /**
     * Four (s, t) pairs covering the whole bitmap from 0 to 1, one per vertex. The first two have
     * t = 1 and the last two t = 0, so the order in which vertices are drawn decides which way up
     * the bitmap appears.
     */
    private static final float[] TEXTURE2_COORDINATES = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};

    /**
     * A direct buffer in native byte order, 8 floats × 4 bytes = 32 bytes, because
     * glVertexAttribPointer reads client memory. It is filled once in the constructor.
     */
    private final FloatBuffer texture2CoordinatesBuffer = ByteBuffer
            .allocateDirect(TEXTURE2_COORDINATES.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    private int attribTextureCoordinate2;
    private int uniformTexture2;
    /**
     * -1 means nothing has been uploaded yet, or the texture was deleted. Both setBitmap and
     * onDestroy test for it before deleting.
     */
    private int texture2Id = -1;
    private Bitmap bitmap;

    public TwoInputFilter(boolean bitmap) {
        super(bitmap);
        // put leaves the position at 8; rewinding makes the buffer readable from its start.
        texture2CoordinatesBuffer.put(TEXTURE2_COORDINATES).position(0);
    }

    @Override
    public String getVss() {
        return vss;
    }

    @Override
    public void onInit() {
        super.onInit();
        attribTextureCoordinate2 = GLES20.glGetAttribLocation(getProgram(), "vTexCoord2");
        uniformTexture2 = GLES20.glGetUniformLocation(getProgram(), "sTexture2");
    }

    /**
     * A bitmap set before init is uploaded now, in the new program's context.
     */
    @Override
    public void onInitialized() {
        super.onInitialized();
        if (bitmap != null) {
            // Queues the upload again for the new context. texture2Id may still hold the earlier
            // name, and the runnable deletes that name first.
            setBitmap(bitmap);
        }
    }

    /**
     * Sets the second input; it is uploaded on the GL thread at the next draw.
     */
    public void setBitmap(final Bitmap bitmap) {
        this.bitmap = bitmap;
        runOnDraw(() -> {
            // A null or recycled bitmap uploads nothing and leaves any earlier texture in place.
            if (bitmap != null && !bitmap.isRecycled()) {
                // Frees the previous upload so that repeated calls don't leave textures behind.
                if (texture2Id != -1) {
                    GLES20.glDeleteTextures(1, new int[]{texture2Id}, 0);
                    texture2Id = -1;
                }
                int[] textures = new int[1];
                // Binds on unit 3, the unit onDrawArraysPre samples, so whatever is bound on the
                // previously active unit stays bound.
                GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
                GLES20.glGenTextures(1, textures, 0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                // Clamping avoids GL_REPEAT, which OpenGL ES 2.0 allows only for power-of-two
                // sizes. With linear filtering and no mipmaps, a bitmap of any size samples
                // correctly.
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
                texture2Id = textures[0];
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (texture2Id != -1) {
            GLES20.glDeleteTextures(1, new int[]{texture2Id}, 0);
            texture2Id = -1;
        }
    }

    @Override
    protected void onDrawArraysPre() {
        GLES20.glEnableVertexAttribArray(attribTextureCoordinate2);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture2Id);
        // The sampler uniform takes the unit index 3, not the texture name.
        GLES20.glUniform1i(uniformTexture2, 3);
        // Rewound before every draw because glVertexAttribPointer reads from the buffer's current
        // position.
        texture2CoordinatesBuffer.position(0);
        GLES20.glVertexAttribPointer(attribTextureCoordinate2, 2, GLES20.GL_FLOAT, false, 0, texture2CoordinatesBuffer);
    }
}
