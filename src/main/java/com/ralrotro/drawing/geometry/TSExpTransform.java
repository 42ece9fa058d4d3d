package com.ralrotro.drawing.geometry;

/**
 * The exponential scaling factor of a world-to-device transform; UIs only
 * receive it.
 */
public class TSExpTransform {
}
