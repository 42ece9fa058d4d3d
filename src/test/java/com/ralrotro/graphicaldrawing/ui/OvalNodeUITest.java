/*
 * Draws an OvalNodeUI into a 30 by 40 image and checks pixels at the center, at the edge and
 * outside the oval. The UI is the path node UI of PNodeUITest.GRAPH with the bend size set to 20
 * by 12; at center (10, 20) this gives x 0 to 20 and y 14 to 26. Each call to ui() makes a new
 * image, graphics and UI, so calling it again resets the canvas.
 */
package com.ralrotro.graphicaldrawing.ui;

import static org.junit.Assert.assertEquals;

import com.ralrotro.graphicaldrawing.GraphReaderWithUITest;
import com.ralrotro.graphicaldrawing.awt.TSEColor;
import com.ralrotro.graphicaldrawing.awt.TSEGraphics;
import com.ralrotro.util.TSProperty;

import java.awt.image.BufferedImage;
import java.io.IOException;

import org.junit.Test;

public class OvalNodeUITest {

    private static final int WHITE = 0xffffffff;
    private static final int BLACK = 0xff000000;
    private static final int RED = 0xffff0000;
    private static final int BLUE = 0xff0000ff;

    private BufferedImage image;
    private TSEGraphics graphics;

    /** An oval UI whose bounds are (0, 14) to (20, 26); a blank image. */
    private OvalNodeUI ui() throws IOException {
        image = new BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB);
        // The fill uses the graphics' default color, so the background is WHITE, which the
        // assertions expect outside the oval.
        image.createGraphics().fillRect(0, 0, 30, 40);
        graphics = new TSEGraphics(image.createGraphics());
        return (OvalNodeUI) PNodeUITest.pathNodeUI(GraphReaderWithUITest.read(
            PNodeUITest.GRAPH.replace("bendWidth 6\nbendHeight 4", "bendWidth 20\nbendHeight 12")));
    }

    @Test
    public void drawsASolidBlackOvalWithoutBorderByDefault() throws IOException {
        OvalNodeUI ui = ui();
        // A border color is set but the border is not shown, so the left edge pixel (0, 20) stays
        // black fill.
        ui.setProperty(new TSProperty(TSERectangularUI.BORDER_COLOR_ID, "#0000ff"));
        ui.draw(graphics);
        assertEquals(BLACK, image.getRGB(10, 20));
        assertEquals(BLACK, image.getRGB(0, 20));
        // (1, 15) lies inside the bounding box but outside the curve near its corner, and (10, 28)
        // lies below the bounds; both stay white.
        assertEquals(WHITE, image.getRGB(1, 15));
        assertEquals(WHITE, image.getRGB(10, 28));
    }

    @Test
    public void drawsWithTheColorsSet() throws IOException {
        OvalNodeUI ui = ui();
        ui.setProperty(new TSProperty(TSERectangularUI.COLOR_ID, "#ff0000"));
        ui.setProperty(new TSProperty(TSERectangularUI.BORDER_COLOR_ID, "#0000ff"));
        // Only with the border shown does the edge pixel (0, 20) turn blue.
        ui.setProperty(new TSProperty(TSERectangularUI.SHOW_BORDER_ID, "true"));
        ui.draw(graphics);
        assertEquals(RED, image.getRGB(10, 20));
        assertEquals(BLUE, image.getRGB(0, 20));

        // drawSelected paints black over the red center.
        ui.drawSelected(graphics);
        assertEquals(BLACK, image.getRGB(10, 20));

        ui = ui();
        graphics.setColor(new TSEColor("#0000ff"));
        // drawOutline strokes in the color set on the graphics and leaves the interior white.
        ui.drawOutline(graphics);
        assertEquals(BLUE, image.getRGB(0, 20));
        assertEquals(WHITE, image.getRGB(10, 20));

        ui.setProperty(new TSProperty(TSERectangularUI.TRANSPARENT_ID, "true"));
        // With the transparent property on, draw leaves the center white.
        ui.draw(graphics);
        assertEquals(WHITE, image.getRGB(10, 20));
    }
}
