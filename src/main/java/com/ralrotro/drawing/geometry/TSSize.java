package com.ralrotro.drawing.geometry;

/**
 * A width and a height.
 */
public class TSSize {

    private final double width;
    private final double height;

    /**
     * Creates a size.
     *
     * @param width   the width.
     * @param height  the height.
     */
    public TSSize(double width, double height) {
        this.width = width;
        this.height = height;
    }

    /**
     * @return the width.
     */
    public double getWidth() {
        return width;
    }

    /**
     * @return the height.
     */
    public double getHeight() {
        return height;
    }
}
