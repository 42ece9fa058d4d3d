package com.ralrotro.graphicaldrawing;

import com.ralrotro.drawing.TSPNode;
import com.ralrotro.graphicaldrawing.ui.OvalNodeUI;
import com.ralrotro.graphicaldrawing.ui.PNodeUI;

import java.net.URL;

/**
 * A path node with a UI and a URL. By default it is drawn as a solid black
 * oval.
 */
public class TSEPNode extends TSPNode implements TSEObject {

    private TSEObjectUI ui;
    private URL url;

    /**
     * Creates a path node with an OvalNodeUI.
     */
    public TSEPNode() {
        setUI(new OvalNodeUI());
    }

    /**
     * Sets the UI of this path node, which becomes its owner.
     *
     * @param ui  the new UI.
     */
    public void setUI(TSEObjectUI ui) {
        this.ui = TSEObjectUI.replace(this, this.ui, ui);
        if (ui instanceof PNodeUI) {
            ((PNodeUI) ui).setNode(this);
        }
    }

    /**
     * @return the UI of this path node.
     */
    public TSEObjectUI getUI() {
        return ui;
    }

    /**
     * @param url  the new URL of this path node.
     */
    public void setURL(URL url) {
        this.url = url;
    }

    /**
     * @return the URL of this path node, or null.
     */
    public URL getURL() {
        return url;
    }
}
