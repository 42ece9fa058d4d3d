package com.ralrotro.graph;

import java.util.ArrayList;
import java.util.List;

/**
 * A graph of nodes and edges. Its owner is the node that holds it as a
 * nested graph.
 */
public class TSGraph extends TSGraphObject {

    private final List<TSNode> nodes = new ArrayList<TSNode>();
    private final List<TSEdge> edges = new ArrayList<TSEdge>();

    /**
     * @return the nodes of this graph.
     */
    public List<TSNode> getNodes() {
        return nodes;
    }

    /**
     * @return the edges of this graph.
     */
    public List<TSEdge> getEdges() {
        return edges;
    }

    /**
     * @return the node that holds this graph as nested graph; null for the
     *         main graph.
     */
    public TSNode getParent() {
        return (TSNode) getOwner();
    }

    /**
     * Makes a node for this graph.
     *
     * @return the new node.
     */
    protected TSNode newNode() {
        return new TSNode();
    }

    /**
     * Makes an edge for this graph.
     *
     * @return the new edge.
     */
    protected TSEdge newEdge() {
        return new TSEdge();
    }

    TSNode addNode() {
        return adopt(newNode(), nodes);
    }

    TSEdge addEdge() {
        return adopt(newEdge(), edges);
    }
}
