package com.ralrotro.drawing.geometry;

/**
 * An unchangeable rectangle given by two opposite corners; y grows upward,
 * so the top is the larger y value.
 */
public class TSConstRect {

    private final double left;
    private final double bottom;
    private final double right;
    private final double top;

    /**
     * Creates the rectangle spanned by two corners, in any order.
     *
     * @param x1  the x-coordinate of one corner.
     * @param y1  the y-coordinate of one corner.
     * @param x2  the x-coordinate of the opposite corner.
     * @param y2  the y-coordinate of the opposite corner.
     */
    public TSConstRect(double x1, double y1, double x2, double y2) {
        left = Math.min(x1, x2);
        right = Math.max(x1, x2);
        bottom = Math.min(y1, y2);
        top = Math.max(y1, y2);
    }

    /**
     * @return the smallest x-coordinate.
     */
    public double getLeft() {
        return left;
    }

    /**
     * @return the largest x-coordinate.
     */
    public double getRight() {
        return right;
    }

    /**
     * @return the largest y-coordinate.
     */
    public double getTop() {
        return top;
    }

    /**
     * @return the smallest y-coordinate.
     */
    public double getBottom() {
        return bottom;
    }

    /**
     * @return the width.
     */
    public double getWidth() {
        return right - left;
    }

    /**
     * @return the height.
     */
    public double getHeight() {
        return top - bottom;
    }
}
