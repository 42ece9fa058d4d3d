package com.ralrotro.graphicaldrawing;

import com.ralrotro.drawing.TSConnector;
import com.ralrotro.drawing.TSNodeLabel;
import com.ralrotro.drawing.TSDNode;
import com.ralrotro.drawing.geometry.TSSize;
import com.ralrotro.graph.TSGraph;
import com.ralrotro.graphicaldrawing.complexity.TSEExpandedNodeExtension;
import com.ralrotro.graphicaldrawing.ui.TSENodeUI;

import java.net.URL;

/**
 * A node with a UI, a URL, a resizability and an original UI.
 */
public class TSENode extends TSDNode implements TSESolidObject {

    private TSEObjectUI ui;
    private URL url;
    private int resizability;
    private TSENodeUI originalUI;

    /**
     * Sets the local size as it is, whatever the resizability.
     *
     * @param size  the new size.
     */
    public void setLocalSizeInternal(TSSize size) {
        setLocalSize(size);
    }

    /**
     * @return the original UI of this node, or null.
     */
    public TSENodeUI getOriginalUI() {
        return originalUI;
    }

    /**
     * @param originalUI  the new original UI of this node.
     */
    public void setOriginalUI(TSENodeUI originalUI) {
        this.originalUI = originalUI;
    }

    /**
     * Keeps the current size, as size and original size, and the resizability.
     *
     * @return a new TSEExpandedNodeExtension.
     */
    public Object newExpandedNodeExtension() {
        TSSize size = new TSSize(getLocalWidth(), getLocalHeight());
        TSEExpandedNodeExtension extension = new TSEExpandedNodeExtension();
        extension.setPreExpandSize(size);
        extension.setPreExpandOriginalSize(size);
        extension.setPreExpandResizability(getResizability());
        return extension;
    }

    /**
     * @return a new TSENodeLabel.
     */
    protected TSNodeLabel newLabel() {
        return new TSENodeLabel();
    }

    /**
     * @return a new TSEConnector.
     */
    protected TSConnector newConnector() {
        return new TSEConnector();
    }

    /**
     * @return a new TSEGraph.
     */
    protected TSGraph newChildGraph() {
        return new TSEGraph();
    }

    /**
     * Sets the UI of this node, which becomes its owner.
     *
     * @param ui  the new UI.
     */
    public void setUI(TSEObjectUI ui) {
        this.ui = TSEObjectUI.replace(this, this.ui, ui);
    }

    /**
     * @return the UI of this node.
     */
    public TSEObjectUI getUI() {
        return ui;
    }

    /**
     * @param url  the new URL of this node.
     */
    public void setURL(URL url) {
        this.url = url;
    }

    /**
     * @return the URL of this node, or null.
     */
    public URL getURL() {
        return url;
    }

    /**
     * @return the resizability flags.
     */
    public int getResizability() {
        return resizability;
    }

    /**
     * @param resizability  the new resizability flags.
     */
    public void setResizability(int resizability) {
        this.resizability = resizability;
    }

    /**
     * @return 0: no flags are set by default.
     */
    public int getDefaultResizability() {
        return 0;
    }
}
