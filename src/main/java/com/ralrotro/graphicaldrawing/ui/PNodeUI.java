package com.ralrotro.graphicaldrawing.ui;

import com.ralrotro.drawing.geometry.TSConstRect;
import com.ralrotro.drawing.geometry.TSExpTransform;
import com.ralrotro.graphicaldrawing.TSEEdge;
import com.ralrotro.graphicaldrawing.TSEGraph;
import com.ralrotro.graphicaldrawing.TSEObject;
import com.ralrotro.graphicaldrawing.TSEPNode;
import com.ralrotro.graphicaldrawing.TSTransform;
import com.ralrotro.util.TSSystem;

import java.util.List;

/**
 * The base UI class for path nodes. The bounds are corrected by
 * the bend size of the owning edge.
 * 
 */
public abstract class PNodeUI extends TSERectangularUI {
    /**
     * The owner node.
     */
    private TSEPNode node;

    /**
     * We keep a local pointer to the node owner.
     * 
     * @return the node.
     */
    public TSEObject getOwner()
    {
        return node;
    }
    
    /**
     * Gets the local (non-cumulative) node that owns this node UI, or null.  
     * 
     * @return The owner node; null if this node UI does not have a local owner.
     */
    public TSEPNode getNode() {
        return node;
    }
   
    /**
     * Sets the local (non-cumulative) node that owns this node UI. 
     * This method is used for maintenance purposes, and should not be called by the 
     * user.
     * 
     * @param newValue The new value.
     */
    public void setNode(TSEPNode newValue) {
        node = newValue;
    }

    /**
     * Nullifies the owner of this PNodeUI.
     *
     */
    protected void nullifyOwner() {
        node = null;
    }

    /**
     * Get the left coordinate of the non-cumulative node bounds, in local 
     * coordinates.
     * 
     * @return The left coordinate of the non-cumulative node bounds.
     */
    public double getLeft() {
        // bendWidth stays 0 without an owning edge or edge UI, leaving plain local bounds.
        // Example: a local left of 5 with a bend width of 4 gives 3.
        double bendWidth = 0.0;
        if (getOwner().getOwner() != null) {
            // The owner of a path node, when present, is taken to be its edge, and that edge's
            // bend size widens the node's local bounds.
            TSEEdge parentEdge = (TSEEdge)getOwner().getOwner();
            if (parentEdge.getUI() != null) {
                bendWidth = ((TSEEdgeUI) parentEdge.getUI()).getBendWidth();
            }
        }
        // correct for bend width so that the non-cumulative bounds are returned
        return getOwner().getLocalLeft() - bendWidth / 2;
    }

    /**
     * Get the right coordinate of the non-cumulative node bounds, in local 
     * coordinates.
     * 
     * @return The right coordinate of the non-cumulative node bounds.
     */
    public double getRight() {
        double bendWidth = 0.0;
        if (getOwner().getOwner() != null) {
            TSEEdge parentEdge = (TSEEdge)getOwner().getOwner();
            if (parentEdge.getUI() != null) {
                bendWidth = ((TSEEdgeUI) parentEdge.getUI()).getBendWidth();
            }
        }
        // correct for bend width so that the non-cumulative bounds are returned
        return getOwner().getLocalRight() + bendWidth / 2;
    }

    /**
     * Get the top coordinate of the non-cumulative node bounds, in local 
     * coordinates.
     * 
     * @return The top coordinate of the non-cumulative node bounds.
     */
    public double getTop() {
        // Top adds and bottom subtracts half the bend height, so top is the larger y value.
        // Example: a local top of 10 with a bend height of 4 gives 12.
        double bendHeight = 0.0;
        if (getOwner().getOwner() != null) {
            TSEEdge parentEdge = (TSEEdge)getOwner().getOwner();
            if (parentEdge.getUI() != null) {
                bendHeight = ((TSEEdgeUI) parentEdge.getUI()).getBendHeight();
            }
        }
        // correct for bend height so that the non-cumulative bounds are returned
        return getOwner().getLocalTop() + bendHeight / 2;
    }

    /**
     * Get the bottom coordinate of the non-cumulative node bounds, in local 
     * coordinates.
     * 
     * @return The bottom coordinate of the non-cumulative node bounds.
     */
    public double getBottom() {
        double bendHeight = 0.0;
        if (getOwner().getOwner() != null) {
            TSEEdge parentEdge = (TSEEdge)getOwner().getOwner();
            if (parentEdge.getUI() != null) {
                bendHeight = ((TSEEdgeUI) parentEdge.getUI()).getBendHeight();
            }
        }
        // correct for bend height so that the non-cumulative bounds are returned
        return getOwner().getLocalBottom() - bendHeight / 2;
    }

    /**
     * This method determines if this node UI intersects with the interval specified.
     * In other words, this method determines if any of this rectangle lies within 
     * the box defined by l, r, t, b.
     * 
     * @param left The left side of the enclosing box.
     * @param bottom The bottom side of the enclosing box.
     * @param right The right side of the enclosing box.
     * @param top The top side of the enclosing box.
     * @return Return true if this node UI is within the enclosing box.
     */
    public boolean intersects(double left, double bottom, double right, double top) {
        // The query box is grown by half the bend size on each side instead of growing the node
        // bounds, which gives the same overlap result.
        double bendWidth = 0.0;
        double bendHeight = 0.0;

        if (getOwner().getOwner() != null) {
            TSEEdge parentEdge = (TSEEdge)getOwner().getOwner();
            if (parentEdge.getUI() != null) {
                // get bend width and height for non-cumulative node bounds
                bendWidth = ((TSEEdgeUI) parentEdge.getUI()).getBendWidth();
                bendHeight = ((TSEEdgeUI) parentEdge.getUI()).getBendHeight();
            }
        }

        // check the non-cumulative node bounds (that is, local bounds)
        return getOwner().locallyIntersects(left  - bendWidth / 2, 
                                            bottom - bendHeight / 2, 
                                            right  + bendWidth / 2, 
                                            top    + bendHeight / 2);
    }
    
    /**
     * Get the invalid region affected by a possible redraw of this node UI.
     * 
     * @param worldToDevice The transform used to map the world coordinates to device coordinates.
     * @param xFormScale The exponential scaling factor of the world-to-device transform. 
     * @return TSConstRect the invalid region caused by a possible redraw of this node UI.
     * 
     */
    public TSConstRect getInvalidRegion(TSTransform worldToDevice, 
                                        TSExpTransform xFormScale)
    {    
        // get the node center
        TSSystem.tsAssert(worldToDevice != null);
        TSSystem.tsAssert(xFormScale != null);    
        double centerX;    
        double centerY;
        // Nodes in the main display graph use local center coordinates; others use getCenterX and
        // getCenterY.
        if (((TSEGraph)getOwner().getOwnerGraph()).isMainDisplayGraph())
        {
            centerX = getNode().getLocalCenterX();
            centerY = getNode().getLocalCenterY();
        }
        else
        {
            centerX = getNode().getCenterX();
            centerY = getNode().getCenterY();
        }
        double bendHeight = 0;
        double bendWidth = 0;
        // The owner must be an edge here. With no edge or no edge UI, the region collapses to a
        // zero-size rectangle at the center.
        if (getNode().getOwner() != null && 
            getNode().getOwner() instanceof TSEEdge)
        {        
            if (((TSEEdge)getNode().getOwner()).getEdgeUI() != null)
            {
                // the region size is the bend size of the owning edge
                bendHeight = ((TSEEdge)getNode().getOwner()).getEdgeUI().getBendHeight();
                bendWidth = ((TSEEdge)getNode().getOwner()).getEdgeUI().getBendWidth(); 
            }
        }        
        // Example: a center of (10, 20) with a 6 by 4 bend gives left 7, right 13, top 18, bottom
        // 22.
        double left      = centerX - 0.5 * bendWidth;
        double right     = centerX + 0.5 * bendWidth;
        double top       = centerY - 0.5 * bendHeight;
        double bottom    = centerY + 0.5 * bendHeight;
        return new TSConstRect(left, top, right, bottom);
    }
    
    /**
     * Get the IDs for the properties.
     * 
     * @param ids the vector to contain the identifiers.
     */
    public void getInspectorPropertyIDs(List ids){ 
        super.getInspectorPropertyIDs(ids);
        
        // Fill color, transparency and border settings are dropped from the inspector list.
        // Removing an ID that is not present leaves the list unchanged.
        ids.remove(COLOR_ID);
        ids.remove(TRANSPARENT_ID);
        ids.remove(BORDER_COLOR_ID);
        ids.remove(SHOW_BORDER_ID);
    }
    
}
