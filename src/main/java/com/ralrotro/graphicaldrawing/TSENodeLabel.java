package com.ralrotro.graphicaldrawing;

import com.ralrotro.drawing.TSNodeLabel;

import java.net.URL;

/**
 * A label of a node, with a UI, a URL and a resizability.
 */
public class TSENodeLabel extends TSNodeLabel implements TSESolidObject {

    private TSEObjectUI ui;
    private URL url;
    private int resizability;

    /**
     * Sets the UI of this label, which becomes its owner.
     *
     * @param ui  the new UI.
     */
    public void setUI(TSEObjectUI ui) {
        this.ui = TSEObjectUI.replace(this, this.ui, ui);
    }

    /**
     * @return the UI of this label.
     */
    public TSEObjectUI getUI() {
        return ui;
    }

    /**
     * @param url  the new URL of this label.
     */
    public void setURL(URL url) {
        this.url = url;
    }

    /**
     * @return the URL of this label, or null.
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
