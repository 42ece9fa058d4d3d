package com.ralrotro.graphicaldrawing.ui;

import com.ralrotro.drawing.geometry.TSConstRect;
import com.ralrotro.graphicaldrawing.awt.TSEColor;
import com.ralrotro.util.TSProperty;

import java.util.List;

/**
 * The base of the node UIs that fill the bounds of their owner.
 */
public abstract class TSERectangularUI extends TSENodeUI {

    /**
     * The property of the fill color.
     */
    public static final String COLOR_ID = "color";

    /**
     * The property that leaves the fill out.
     */
    public static final String TRANSPARENT_ID = "transparent";

    /**
     * The property of the border color.
     */
    public static final String BORDER_COLOR_ID = "borderColor";

    /**
     * The property that draws the border.
     */
    public static final String SHOW_BORDER_ID = "showBorder";

    private TSEColor fillColor;
    private TSEColor borderColor = TSEColor.black;
    private boolean transparent;
    private Boolean borderDrawn;

    /**
     * @return the left side of the owner's local bounds.
     */
    public double getLeft() {
        return getOwner().getLocalLeft();
    }

    /**
     * @return the right side of the owner's local bounds.
     */
    public double getRight() {
        return getOwner().getLocalRight();
    }

    /**
     * @return the top of the owner's local bounds.
     */
    public double getTop() {
        return getOwner().getLocalTop();
    }

    /**
     * @return the bottom of the owner's local bounds.
     */
    public double getBottom() {
        return getOwner().getLocalBottom();
    }

    /**
     * @return the rectangle of getLeft, getBottom, getRight and getTop.
     */
    public TSConstRect getBounds() {
        return new TSConstRect(getLeft(), getBottom(), getRight(), getTop());
    }

    /**
     * @return the fill color set, else the default one.
     */
    public TSEColor getFillColor() {
        return fillColor != null ? fillColor : getDefaultFillColor();
    }

    /**
     * @return the fill color when none is set.
     */
    public abstract TSEColor getDefaultFillColor();

    /**
     * @return the border color.
     */
    public TSEColor getBorderColor() {
        return borderColor;
    }

    /**
     * @return the color of a selected owner.
     */
    public TSEColor getSelectedColor() {
        return TSEColor.black;
    }

    /**
     * @return true if the fill is left out.
     */
    public boolean isTransparent() {
        return transparent;
    }

    /**
     * @return true if the border is drawn, as set, else by default.
     */
    public boolean isBorderDrawn() {
        return borderDrawn != null ? borderDrawn.booleanValue() : isBorderDrawnByDefault();
    }

    /**
     * @return true if the border is drawn when nothing is set.
     */
    public abstract boolean isBorderDrawnByDefault();

    /**
     * Adds the IDs of the properties that an inspector shows.
     *
     * @param ids  the list to add to.
     */
    public void getInspectorPropertyIDs(List ids) {
        ids.add(COLOR_ID);
        ids.add(TRANSPARENT_ID);
        ids.add(BORDER_COLOR_ID);
        ids.add(SHOW_BORDER_ID);
    }

    /**
     * Sets the property COLOR_ID, TRANSPARENT_ID, BORDER_COLOR_ID or
     * SHOW_BORDER_ID.
     *
     * @param property  the property.
     */
    public void setProperty(TSProperty property) {
        String value = property.getValue().toString();
        if (property.getName().equals(COLOR_ID)) {
            fillColor = new TSEColor(value);
        } else if (property.getName().equals(TRANSPARENT_ID)) {
            transparent = Boolean.parseBoolean(value);
        } else if (property.getName().equals(BORDER_COLOR_ID)) {
            borderColor = new TSEColor(value);
        } else if (property.getName().equals(SHOW_BORDER_ID)) {
            borderDrawn = Boolean.valueOf(value);
        }
    }
}
