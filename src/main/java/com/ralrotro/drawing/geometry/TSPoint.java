package com.ralrotro.drawing.geometry;

/**
 * A point.
 */
public class TSPoint {

    private final double x;
    private final double y;

    /**
     * Creates a point.
     *
     * @param x  the x-coordinate.
     * @param y  the y-coordinate.
     */
    public TSPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Copies a point.
     *
     * @param point  the point to copy.
     */
    public TSPoint(TSPoint point) {
        this(point.x, point.y);
    }

    /**
     * @return the x-coordinate.
     */
    public double getX() {
        return x;
    }

    /**
     * @return the y-coordinate.
     */
    public double getY() {
        return y;
    }
}
