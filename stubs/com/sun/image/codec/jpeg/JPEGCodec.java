/*
 * Stand-in for the JPEG codec of old JDKs, which Java 17 lacks: only the
 * members that ImageUtils calls. It encodes for real, through ImageIO.
 */
package com.sun.image.codec.jpeg;

import java.io.OutputStream;

/**
 * Makes JPEG encoders.
 */
public class JPEGCodec {

    /**
     * @param out  the stream to write to.
     * @return an encoder that writes to it.
     */
    public static JPEGImageEncoder createJPEGEncoder(OutputStream out) {
        return new JPEGImageEncoder(out);
    }
}
