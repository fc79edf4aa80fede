package com.miderex.pictar.camera;

/**
 * The screen rectangle of the last metering region that RegionConverter produced, kept so an
 * overlay can draw where the camera meters.
 */
public class DrawingMeteringRec {
    private static final DrawingMeteringRec INSTANCE = new DrawingMeteringRec();

    private int left;
    private int top;
    private int width;
    private int height;

    private DrawingMeteringRec() {
    }

    public static DrawingMeteringRec getInstance() {
        return INSTANCE;
    }

    /**
     * Package-private, so only the camera package writes it. Each getter sees a complete set, but
     * four separate getter calls can straddle a newer set.
     */
    synchronized void set(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public synchronized int getLeft() {
        return left;
    }

    public synchronized int getTop() {
        return top;
    }

    public synchronized int getWidth() {
        return width;
    }

    public synchronized int getHeight() {
        return height;
    }
}
