/*
 * Stand-in for the JPEG codec of old JDKs, which Java 17 lacks: only the
 * members that ImageUtils calls. It encodes for real, through ImageIO.
 */
package com.sun.image.codec.jpeg;

/**
 * Raised when an image can't be encoded.
 */
public class ImageFormatException extends RuntimeException {

    /**
     * @param message  what is wrong.
     */
    public ImageFormatException(String message) {
        super(message);
    }
}
