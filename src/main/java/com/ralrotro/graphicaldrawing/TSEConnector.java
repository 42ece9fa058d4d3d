package com.ralrotro.graphicaldrawing;

import com.ralrotro.drawing.TSConnector;
import com.ralrotro.drawing.TSConnectorLabel;

import java.net.URL;

/**
 * A connector with a UI and a URL.
 */
public class TSEConnector extends TSConnector implements TSEObject {

    private TSEObjectUI ui;
    private URL url;

    /**
     * @return a new TSEConnectorLabel.
     */
    protected TSConnectorLabel newLabel() {
        return new TSEConnectorLabel();
    }

    /**
     * Sets the UI of this connector, which becomes its owner.
     *
     * @param ui  the new UI.
     */
    public void setUI(TSEObjectUI ui) {
        this.ui = TSEObjectUI.replace(this, this.ui, ui);
    }

    /**
     * @return the UI of this connector.
     */
    public TSEObjectUI getUI() {
        return ui;
    }

    /**
     * @param url  the new URL of this connector.
     */
    public void setURL(URL url) {
        this.url = url;
    }

    /**
     * @return the URL of this connector, or null.
     */
    public URL getURL() {
        return url;
    }
}
