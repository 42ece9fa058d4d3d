package com.ralrotro.graphicaldrawing.ui;

import com.ralrotro.graphicaldrawing.TSEObjectUI;
import com.ralrotro.util.TSProperty;

/**
 * The UI of an edge; its bend size widens the bounds of its path nodes.
 */
public class TSEEdgeUI extends TSEObjectUI {

    private double bendWidth;
    private double bendHeight;

    /**
     * @return the width of a bend.
     */
    public double getBendWidth() {
        return bendWidth;
    }

    /**
     * @return the height of a bend.
     */
    public double getBendHeight() {
        return bendHeight;
    }

    /**
     * Sets the property bendWidth or bendHeight.
     *
     * @param property  the property.
     */
    public void setProperty(TSProperty property) {
        if (property.getName().equals("bendWidth")) {
            bendWidth = Double.parseDouble(property.getValue().toString());
        } else if (property.getName().equals("bendHeight")) {
            bendHeight = Double.parseDouble(property.getValue().toString());
        }
    }
}
