package com.ralrotro.graphicaldrawing.image;

import java.awt.Image;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * Writes an image as GIF through ImageIO.
 */
public class GifEncoder {

    private final Image image;
    private final OutputStream out;

    /**
     * @param image  the image to write.
     * @param out    the stream to write to.
     */
    public GifEncoder(Image image, OutputStream out) {
        this.image = image;
        this.out = out;
    }

    /**
     * Writes the image.
     *
     * @throws IOException if the image can't be written as GIF.
     */
    public void encode() throws IOException {
        if (!ImageIO.write(ImageUtils.toBufferedImage(image), "gif", out)) {
            throw new IOException("No GIF writer for this image");
        }
    }
}
