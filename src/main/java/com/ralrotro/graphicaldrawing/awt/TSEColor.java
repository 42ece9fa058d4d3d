package com.ralrotro.graphicaldrawing.awt;

import java.awt.Color;

/**
 * A color, made from a value such as #ff0000.
 */
public class TSEColor extends Color {

    /**
     * Black.
     */
    public static final TSEColor black = new TSEColor("#000000");

    /**
     * Creates a color.
     *
     * @param value  the color as #rrggbb, 0xrrggbb or a decimal number.
     */
    public TSEColor(String value) {
        super(Color.decode(value.trim()).getRGB());
    }
}
