package com.ralrotro.graphicaldrawing.image;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

/**
 * Writes JPEG images through ImageIO; ImageUtils calls it by reflection.
 */
public class TSJPEGEncoder14 {

    /**
     * Writes an image as JPEG.
     *
     * @param image    the image.
     * @param out      the stream to write to.
     * @param quality  the quality, from 0 to 1.
     * @throws IOException if the image can't be written.
     */
    public void run(BufferedImage image, OutputStream out, float quality) throws IOException {
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        param.setCompressionQuality(quality);
        try (ImageOutputStream stream = ImageIO.createImageOutputStream(out)) {
            writer.setOutput(stream);
            writer.write(null, new IIOImage(image, null, null), param);
        } finally {
            writer.dispose();
        }
    }
}
