package com.ralrotro.graphicaldrawing;

import com.ralrotro.graph.TSGraph;
import com.ralrotro.graph.TSGraphObject;

import java.net.URL;

/**
 * A graph object that has a UI and a URL.
 */
public interface TSEObject {

    /**
     * @return the object that holds this one.
     */
    TSGraphObject getOwner();

    /**
     * @return the graph that holds this object.
     */
    TSGraph getOwnerGraph();

    /**
     * @return the left side of the local bounds.
     */
    double getLocalLeft();

    /**
     * @return the right side of the local bounds.
     */
    double getLocalRight();

    /**
     * @return the top of the local bounds.
     */
    double getLocalTop();

    /**
     * @return the bottom of the local bounds.
     */
    double getLocalBottom();

    /**
     * Tells whether the local bounds meet the given box.
     *
     * @return true if they meet.
     */
    boolean locallyIntersects(double left, double bottom, double right, double top);

    /**
     * Sets the UI of this object, which becomes its owner; the UI it replaces
     * loses its owner.
     *
     * @param ui  the new UI.
     */
    void setUI(TSEObjectUI ui);

    /**
     * @return the UI of this object.
     */
    TSEObjectUI getUI();

    /**
     * @param url  the new URL of this object.
     */
    void setURL(URL url);

    /**
     * @return the URL of this object, or null.
     */
    URL getURL();
}
