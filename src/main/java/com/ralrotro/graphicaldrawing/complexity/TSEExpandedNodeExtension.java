package com.ralrotro.graphicaldrawing.complexity;

import com.ralrotro.drawing.geometry.TSSize;

/**
 * The state of a node from before its nested graph was expanded.
 */
public class TSEExpandedNodeExtension {

    private TSSize preExpandSize;
    private TSSize preExpandOriginalSize;
    private int preExpandResizability;

    /**
     * @return the size of the node before expansion.
     */
    public TSSize getPreExpandSize() {
        return preExpandSize;
    }

    /**
     * @param size  the size of the node before expansion.
     */
    public void setPreExpandSize(TSSize size) {
        preExpandSize = size;
    }

    /**
     * @return the original size of the node before expansion.
     */
    public TSSize getPreExpandOriginalSize() {
        return preExpandOriginalSize;
    }

    /**
     * @param size  the original size of the node before expansion.
     */
    public void setPreExpandOriginalSize(TSSize size) {
        preExpandOriginalSize = size;
    }

    /**
     * @return the resizability of the node before expansion.
     */
    public int getPreExpandResizability() {
        return preExpandResizability;
    }

    /**
     * @param resizability  the resizability of the node before expansion.
     */
    public void setPreExpandResizability(int resizability) {
        preExpandResizability = resizability;
    }
}
