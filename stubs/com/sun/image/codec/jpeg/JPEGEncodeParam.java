/*
 * Stand-in for the JPEG codec of old JDKs, which Java 17 lacks: only the
 * members that ImageUtils calls. It encodes for real, through ImageIO.
 */
package com.sun.image.codec.jpeg;

/**
 * The settings of a JPEG encoder.
 */
public class JPEGEncodeParam {

    float quality = 0.75f;

    /**
     * @param quality          the quality, from 0 to 1.
     * @param forceBaseline    ignored: every image is written as baseline.
     */
    public void setQuality(float quality, boolean forceBaseline) {
        this.quality = quality;
    }
}
