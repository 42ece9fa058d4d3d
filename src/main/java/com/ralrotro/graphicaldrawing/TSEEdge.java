package com.ralrotro.graphicaldrawing;

import com.ralrotro.drawing.TSDEdge;
import com.ralrotro.drawing.TSEdgeLabel;
import com.ralrotro.drawing.TSPNode;
import com.ralrotro.graphicaldrawing.ui.TSEEdgeUI;

import java.net.URL;

/**
 * An edge with a UI and a URL.
 */
public class TSEEdge extends TSDEdge implements TSEObject {

    private TSEObjectUI ui;
    private URL url;

    /**
     * @return the UI of this edge, as an edge UI.
     */
    public TSEEdgeUI getEdgeUI() {
        return (TSEEdgeUI) getUI();
    }

    /**
     * @return a new TSEPNode.
     */
    protected TSPNode newPathNode() {
        return new TSEPNode();
    }

    /**
     * @return a new TSEEdgeLabel.
     */
    protected TSEdgeLabel newLabel() {
        return new TSEEdgeLabel();
    }

    /**
     * Sets the UI of this edge, which becomes its owner.
     *
     * @param ui  the new UI.
     */
    public void setUI(TSEObjectUI ui) {
        this.ui = TSEObjectUI.replace(this, this.ui, ui);
    }

    /**
     * @return the UI of this edge.
     */
    public TSEObjectUI getUI() {
        return ui;
    }

    /**
     * @param url  the new URL of this edge.
     */
    public void setURL(URL url) {
        this.url = url;
    }

    /**
     * @return the URL of this edge, or null.
     */
    public URL getURL() {
        return url;
    }
}
