package com.ralrotro.graph;

/**
 * An edge of a graph, from its source node to its target node.
 */
public class TSEdge extends TSGraphObject {

    TSNode sourceNode;
    TSNode targetNode;

    /**
     * @return the source node.
     */
    public TSNode getSourceNode() {
        return sourceNode;
    }

    /**
     * @return the target node.
     */
    public TSNode getTargetNode() {
        return targetNode;
    }
}
