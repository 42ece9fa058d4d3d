/*
 * Checks the ImageUtils encoders and the transparent-color lookup by writing images to memory and
 * reading them back through ImageIO. The helpers redAndBlue and near are also used by
 * SerializableImageTest.
 */
package com.ralrotro.graphicaldrawing.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.Test;

public class ImageUtilsTest {

    /** A 20 by 10 image, red on the left half and blue on the right. */
    static BufferedImage redAndBlue() {
        // Columns 0 to 9 are red and columns 10 to 19 are blue, so the seam lies between x 9 and x
        // 10.
        BufferedImage image = new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(Color.red);
        g.fillRect(0, 0, 10, 10);
        g.setColor(Color.blue);
        g.fillRect(10, 0, 10, 10);
        return image;
    }

    /** Tells whether a pixel is near the given color. */
    static boolean near(int rgb, Color color) {
        // The summed channel difference must stay under 60 so that lossy JPEG shifts still pass.
        // For example, pixel (250, 10, 5) against red gives 5 + 10 + 5 = 20.
        Color pixel = new Color(rgb);
        return Math.abs(pixel.getRed() - color.getRed()) + Math.abs(pixel.getGreen() - color.getGreen())
            + Math.abs(pixel.getBlue() - color.getBlue()) < 60;
    }

    @Test
    public void writesJPEGAndGIF() throws IOException {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageUtils.writeJPEG(jpeg, redAndBlue(), 0.9f);
        BufferedImage read = ImageIO.read(new ByteArrayInputStream(jpeg.toByteArray()));
        assertEquals(20, read.getWidth());
        // JPEG is lossy, so pixels are sampled away from the seam and compared with near.
        assertTrue(near(read.getRGB(2, 5), Color.red));
        assertTrue(near(read.getRGB(17, 5), Color.blue));

        ByteArrayOutputStream gif = new ByteArrayOutputStream();
        ImageUtils.writeGIF(gif, redAndBlue());
        read = ImageIO.read(new ByteArrayInputStream(gif.toByteArray()));
        // GIF is compared exactly on both sides of the seam, at x 9 and x 10; the two-color image
        // comes back unchanged.
        assertEquals(0xffff0000, read.getRGB(9, 5));
        assertEquals(0xff0000ff, read.getRGB(10, 5));
    }

    @Test(expected = IOException.class)
    public void aJPEGTheEncoderRefusesThrows() throws IOException {
        // The image has an alpha channel, and writeJPEG is expected to throw IOException for it.
        BufferedImage translucent = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
        ImageUtils.writeJPEG(new ByteArrayOutputStream(), translucent, 0.9f);
    }

    @Test
    public void transparentColorIsThatOfTheTransparentIndex() {
        // Palette entry 0 is black and entry 1 is (10, 20, 30); the final argument 1 makes entry 1
        // the transparent index, so that entry's color is expected. An RGB image without a palette
        // gives null.
        IndexColorModel model = new IndexColorModel(8, 2, new byte[] {0, 10}, new byte[] {0, 20},
            new byte[] {0, 30}, 1);
        BufferedImage indexed = new BufferedImage(2, 2, BufferedImage.TYPE_BYTE_INDEXED, model);
        assertEquals(new Color(10, 20, 30), ImageUtils.getTransparentColor(indexed));
        assertNull(ImageUtils.getTransparentColor(redAndBlue()));
    }
}
