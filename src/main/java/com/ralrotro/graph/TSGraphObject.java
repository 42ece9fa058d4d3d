package com.ralrotro.graph;

import com.ralrotro.drawing.geometry.TSPoint;
import com.ralrotro.drawing.geometry.TSSize;

import java.util.List;

/**
 * The base of all graph objects: an owner, and bounds in the coordinates
 * of the owner graph. The y-coordinate grows upward.
 */
public abstract class TSGraphObject {

    private TSGraphObject owner;
    private double localCenterX;
    private double localCenterY;
    private double localWidth;
    private double localHeight;

    /**
     * Makes this object the owner of the given child.
     *
     * @param child  the new child.
     * @return the child.
     */
    protected <T extends TSGraphObject> T adopt(T child) {
        ((TSGraphObject) child).owner = this;
        return child;
    }

    /**
     * Makes this object the owner of the given child and adds it to a list.
     *
     * @param child     the new child.
     * @param siblings  the list of children of its kind.
     * @return the child.
     */
    protected <T extends TSGraphObject> T adopt(T child, List<? super T> siblings) {
        siblings.add(adopt(child));
        return child;
    }

    /**
     * @return the object that holds this one: the graph of a node or edge,
     *         the node of a nested graph, or the object of a label.
     */
    public TSGraphObject getOwner() {
        return owner;
    }

    /**
     * @return the graph that holds this object, or null.
     */
    public TSGraph getOwnerGraph() {
        if (owner instanceof TSGraph) {
            return (TSGraph) owner;
        }
        return owner == null ? null : owner.getOwnerGraph();
    }

    /**
     * @return the local center.
     */
    public TSPoint getLocalCenter() {
        return new TSPoint(localCenterX, localCenterY);
    }

    /**
     * @param center  the new local center.
     */
    public void setLocalCenter(TSPoint center) {
        localCenterX = center.getX();
        localCenterY = center.getY();
    }

    /**
     * @return the x-coordinate of the local center.
     */
    public double getLocalCenterX() {
        return localCenterX;
    }

    /**
     * @return the y-coordinate of the local center.
     */
    public double getLocalCenterY() {
        return localCenterY;
    }

    /**
     * @return the local width.
     */
    public double getLocalWidth() {
        return localWidth;
    }

    /**
     * @return the local height.
     */
    public double getLocalHeight() {
        return localHeight;
    }

    /**
     * Sets the local size.
     *
     * @param width   the new width.
     * @param height  the new height.
     */
    public void setLocalSize(double width, double height) {
        localWidth = width;
        localHeight = height;
    }

    /**
     * @param size  the new local size.
     */
    public void setLocalSize(TSSize size) {
        setLocalSize(size.getWidth(), size.getHeight());
    }

    /**
     * @return the left side of the local bounds.
     */
    public double getLocalLeft() {
        return localCenterX - localWidth / 2;
    }

    /**
     * @return the right side of the local bounds.
     */
    public double getLocalRight() {
        return localCenterX + localWidth / 2;
    }

    /**
     * @return the top of the local bounds, the larger y value.
     */
    public double getLocalTop() {
        return localCenterY + localHeight / 2;
    }

    /**
     * @return the bottom of the local bounds.
     */
    public double getLocalBottom() {
        return localCenterY - localHeight / 2;
    }

    /**
     * Tells whether the local bounds meet the given box.
     *
     * @param left    the left side of the box.
     * @param bottom  the bottom of the box.
     * @param right   the right side of the box.
     * @param top     the top of the box.
     * @return true if they meet.
     */
    public boolean locallyIntersects(double left, double bottom, double right, double top) {
        return getLocalLeft() <= right && getLocalRight() >= left
            && getLocalBottom() <= top && getLocalTop() >= bottom;
    }

    /**
     * @return the x-coordinate of the center in the main display graph.
     */
    public double getCenterX() {
        TSNode parent = getParentNode();
        return parent == null ? localCenterX : localCenterX + parent.getCenterX();
    }

    /**
     * @return the y-coordinate of the center in the main display graph.
     */
    public double getCenterY() {
        TSNode parent = getParentNode();
        return parent == null ? localCenterY : localCenterY + parent.getCenterY();
    }

    private TSNode getParentNode() {
        TSGraph graph = getOwnerGraph();
        return graph == null ? null : graph.getParent();
    }
}
