package com.ralrotro.graphicaldrawing;

import com.ralrotro.graph.TSEdge;
import com.ralrotro.graph.TSGraph;
import com.ralrotro.graph.TSNode;

import java.net.URL;

/**
 * A graph whose nodes and edges have UIs.
 */
public class TSEGraph extends TSGraph implements TSEObject {

    private TSEObjectUI ui;
    private URL url;

    /**
     * @return true if no node holds this graph.
     */
    public boolean isMainDisplayGraph() {
        return getParent() == null;
    }

    /**
     * @return a new TSENode.
     */
    protected TSNode newNode() {
        return new TSENode();
    }

    /**
     * @return a new TSEEdge.
     */
    protected TSEdge newEdge() {
        return new TSEEdge();
    }

    /**
     * Sets the UI of this graph, which becomes its owner.
     *
     * @param ui  the new UI.
     */
    public void setUI(TSEObjectUI ui) {
        this.ui = TSEObjectUI.replace(this, this.ui, ui);
    }

    /**
     * @return the UI of this graph.
     */
    public TSEObjectUI getUI() {
        return ui;
    }

    /**
     * @param url  the new URL of this graph.
     */
    public void setURL(URL url) {
        this.url = url;
    }

    /**
     * @return the URL of this graph, or null.
     */
    public URL getURL() {
        return url;
    }
}
