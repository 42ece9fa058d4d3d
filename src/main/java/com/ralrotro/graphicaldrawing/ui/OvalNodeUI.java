package com.ralrotro.graphicaldrawing.ui;

import com.ralrotro.drawing.geometry.TSConstRect;
import com.ralrotro.graphicaldrawing.awt.TSEColor;
import com.ralrotro.graphicaldrawing.awt.TSEGraphics;

/**
 * The user interface of a node in the shape of an oval.
 */
public class OvalNodeUI
    extends PNodeUI
{
    //  
    // drawing methods 
    //
    /**
     * Draw this node's
     * border using the selected color scheme.
     * This method is called during rendering if the node owning
     * this node UI is selected.
     * 
     * @param g The graphics context.
     */
    public void drawSelectedOutline(TSEGraphics g) {
        // set the correct color
        g.setColor(getSelectedColor());
        drawOutline(g);
    }


    /**
     * Draw the oval outline.
     *
     * @param g The graphics context.
     */
    public void drawOutline(TSEGraphics g) {
        g.drawOval(getBounds());
    }
    
    /**
     * Draw this node
     * using the selected color scheme.
     * This
     * method is called during rendering if the node owning
     * this node UI is selected.
     * 
     * @param g The graphics context.
     */
    public void drawSelected(TSEGraphics g) {
        // set the selected colors
        g.setColor(getSelectedColor());

        // draw the oval
        TSConstRect bounds = getBounds();
        // Fill and border both use the selected color. The fill is skipped for transparent nodes
        // and the border when borders are off.
        if (!isTransparent()) {
            g.fillOval(bounds);
        }
        if (isBorderDrawn()) {
            g.drawOval(bounds);
        }
    }
    
    

    /**
     * Draw this node.
     * This method accesses the state of the node UI and determines how to
     * best draw in the given graphics context according to the current
     * state.
     *
     * @param g The graphics context.
     */
    public void draw(TSEGraphics g) {
        TSConstRect bounds = getBounds();

        // The fill is drawn before the border so the border stays on top of it.
        if(!isTransparent()) {
            g.setColor(getFillColor());
            g.fillOval(bounds);
        }

        if(isBorderDrawn()) {
            g.setColor(getBorderColor());
            g.drawOval(bounds);
        }
    }


    //  
    // properties 
    //
    public TSEColor getDefaultFillColor() {
        // By default a path node renders as a solid black oval without a border.
        return TSEColor.black;
    }

    public boolean isBorderDrawnByDefault() {
        return false;
    }

    
    
}
