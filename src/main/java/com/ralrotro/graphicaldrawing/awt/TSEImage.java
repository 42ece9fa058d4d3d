package com.ralrotro.graphicaldrawing.awt;

/**
 * Settings of image loading.
 */
public class TSEImage {

    /**
     * @return how long an image may take to load, in milliseconds.
     */
    public static long getMaximumImageLoadingTime() {
        return 10000;
    }
}
