package com.miderex.pictar.screens.mainscreen.customviews.cursor;

/**
 * A point on the overlay, in pixels.
 */
public class Position {
    private float x;
    private float y;

    public Position(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Position(Position position) {
        // Copies the two floats, so later moves of either point leave the other unchanged.
        this(position.x, position.y);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setPos(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setPos(Position position) {
        setPos(position.x, position.y);
    }

    public void addPos(float dx, float dy) {
        x += dx;
        y += dy;
    }

    public void addX(float dx) {
        x += dx;
    }

    /**
     * Moves the point so that an item of the given size centred on it stays inside a screen of the
     * given size; returns this point.
     */
    public Position checkBounds(float itemWidth, float itemHeight, float screenWidth, float screenHeight) {
        // Example: a 100 px wide item on a 1080 px screen keeps x in 50..1030, so x = 1060 becomes
        // 1030. If the item is wider than the screen, the outer max wins and x = itemWidth / 2.
        x = Math.max(itemWidth / 2, Math.min(x, screenWidth - itemWidth / 2));
        y = Math.max(itemHeight / 2, Math.min(y, screenHeight - itemHeight / 2));
        return this;
    }
}
