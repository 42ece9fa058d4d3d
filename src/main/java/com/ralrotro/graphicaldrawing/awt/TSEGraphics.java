package com.ralrotro.graphicaldrawing.awt;

import com.ralrotro.drawing.geometry.TSConstRect;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

/**
 * Draws in world coordinates on a Graphics2D, whose transform maps the world
 * to the device.
 */
public class TSEGraphics {

    private final Graphics2D graphics;

    /**
     * @param graphics  the graphics to draw on.
     */
    public TSEGraphics(Graphics2D graphics) {
        this.graphics = graphics;
    }

    /**
     * @param color  the color of what is drawn next.
     */
    public void setColor(TSEColor color) {
        graphics.setColor(color);
    }

    /**
     * Draws the outline of the oval in a rectangle.
     *
     * @param rect  the rectangle.
     */
    public void drawOval(TSConstRect rect) {
        graphics.draw(oval(rect));
    }

    /**
     * Fills the oval in a rectangle.
     *
     * @param rect  the rectangle.
     */
    public void fillOval(TSConstRect rect) {
        graphics.fill(oval(rect));
    }

    private static Ellipse2D oval(TSConstRect rect) {
        return new Ellipse2D.Double(rect.getLeft(), rect.getBottom(), rect.getWidth(), rect.getHeight());
    }
}
