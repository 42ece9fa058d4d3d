package com.ralrotro.drawing.complexity;

import com.ralrotro.graph.TSGraph;

/**
 * Links a node to its nested graph.
 */
public class TSDChildGraphForestEdge {

    private final TSGraph childGraph;
    private Object expandedNodeExtension;

    /**
     * Creates the link.
     *
     * @param childGraph  the nested graph.
     */
    public TSDChildGraphForestEdge(TSGraph childGraph) {
        this.childGraph = childGraph;
    }

    /**
     * @return the nested graph.
     */
    public TSGraph getChildGraph() {
        return childGraph;
    }

    /**
     * @return the state of the node before its nested graph was expanded, or
     *         null if it is not expanded.
     */
    public Object getExpandedNodeExtension() {
        return expandedNodeExtension;
    }

    void setExpandedNodeExtension(Object extension) {
        expandedNodeExtension = extension;
    }
}
