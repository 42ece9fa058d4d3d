package com.ralrotro.graphicaldrawing;

/**
 * A world-to-device transform; UIs only receive it.
 */
public class TSTransform {
}
