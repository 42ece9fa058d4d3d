/*
 * Writes a 10 by 10 SVG to a temporary file, red on the left half and blue on the right, loads it
 * once for the class, and draws it scaled into white 40 by 40 images. initBatik is called only in
 * load, because a second call throws; all tests share the loaded svg.
 */
package com.ralrotro.graphicaldrawing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ralrotro.util.TSRuntimeException;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

public class TSESVGImageTest {

    private static TSESVGImage svg;

    @BeforeClass
    public static void load() throws IOException {
        File file = File.createTempFile("image", ".svg");
        file.deleteOnExit();
        Files.writeString(file.toPath(), "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"10\" height=\"10\">"
            + "<rect width=\"5\" height=\"10\" fill=\"#ff0000\"/><rect x=\"5\" width=\"5\" height=\"10\" "
            + "fill=\"#0000ff\"/></svg>");
        TSESVGImage.initBatik();
        svg = TSESVGImage.loadImage(file.getPath());
    }

    private static BufferedImage blank() {
        BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        image.createGraphics().fillRect(0, 0, 40, 40);
        return image;
    }

    @Test
    public void drawsTheImageScaledAtItsPlace() {
        assertEquals(10.0, svg.getWidth(), 0);
        BufferedImage image = blank();
        Graphics2D g = image.createGraphics();
        // The image is drawn at (10, 10), 20 by 20, scaled by two: x 10 to 19 is red, x 20 to 29
        // is blue, and x 5 stays white.
        svg.draw(g, 10, 10, 20, 20);
        assertEquals(0xffff0000, image.getRGB(12, 20));
        assertEquals(0xff0000ff, image.getRGB(27, 20));
        assertEquals(0xffffffff, image.getRGB(5, 20));

        BufferedImage outside = blank();
        // The clip (0, 0, 5, 5) excludes the whole drawing area, so (20, 20) stays white.
        svg.draw(outside.createGraphics(), 10, 10, 20, 20, new Rectangle(0, 0, 5, 5));
        assertEquals(0xffffffff, outside.getRGB(20, 20));
    }

    @Test
    public void aMissingResourceThrows() {
        try {
            // With Batik initialized, a missing file raises TSRuntimeException instead of
            // IllegalStateException.
            TSESVGImage.loadImage("no/such/image.svg");
            fail("loaded a missing file");
        } catch (TSRuntimeException expected) {
        }
    }
}
