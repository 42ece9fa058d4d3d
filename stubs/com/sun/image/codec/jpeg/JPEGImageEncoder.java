/*
 * Stand-in for the JPEG codec of old JDKs, which Java 17 lacks: only the
 * members that ImageUtils calls. It encodes for real, through ImageIO.
 */
package com.sun.image.codec.jpeg;

import com.ralrotro.graphicaldrawing.image.TSJPEGEncoder14;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes images as JPEG to a stream.
 */
public class JPEGImageEncoder {

    private final OutputStream out;
    private JPEGEncodeParam param = new JPEGEncodeParam();

    JPEGImageEncoder(OutputStream out) {
        this.out = out;
    }

    /**
     * @param image  the image to encode.
     * @return the default settings for it.
     */
    public JPEGEncodeParam getDefaultJPEGEncodeParam(BufferedImage image) {
        return new JPEGEncodeParam();
    }

    /**
     * @param param  the settings of the next encode.
     */
    public void setJPEGEncodeParam(JPEGEncodeParam param) {
        this.param = param;
    }

    /**
     * Writes an image.
     *
     * @param image  the image.
     * @throws IOException if it can't be written.
     */
    public void encode(BufferedImage image) throws IOException {
        new TSJPEGEncoder14().run(image, out, param.quality);
    }
}
