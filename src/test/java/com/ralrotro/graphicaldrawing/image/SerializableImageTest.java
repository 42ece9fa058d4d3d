/*
 * Writes a SerializableImage through Java object streams in both gif and jpg form, reads it back
 * and checks that the copy keeps its format, its 20 by 10 size and its two colors. Pixels are
 * compared with near so that lossy jpg passes, and the format is passed as the assertion message
 * so a failure names the format.
 */
package com.ralrotro.graphicaldrawing.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class SerializableImageTest {

    @Test
    public void isReadBackAsGIFAndAsJPEG() throws Exception {
        for (String format : new String[] {"gif", "jpg"}) {
            // Each format gets a fresh instance and its own byte stream, so one pass can't affect
            // the other.
            SerializableImage image = new SerializableImage();
            image.setImage(ImageUtilsTest.redAndBlue());
            image.setFormat(format);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            new ObjectOutputStream(bytes).writeObject(image);
            SerializableImage read = (SerializableImage) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();
            assertEquals(format, read.getFormat());
            BufferedImage pixels = ImageUtils.toBufferedImage(read.getImage());
            assertEquals(20, pixels.getWidth());
            assertEquals(10, pixels.getHeight());
            assertTrue(format, ImageUtilsTest.near(pixels.getRGB(2, 5), Color.red));
            assertTrue(format, ImageUtilsTest.near(pixels.getRGB(17, 5), Color.blue));
        }
    }
}
