package com.ralrotro.drawing;

import com.ralrotro.drawing.complexity.TSDChildGraphForestEdge;
import com.ralrotro.graph.TSGraph;
import com.ralrotro.graph.TSNode;

import java.util.ArrayList;
import java.util.List;

/**
 * A node with labels, connectors and, maybe, a nested graph.
 */
public class TSDNode extends TSNode {

    private final List<TSNodeLabel> labels = new ArrayList<TSNodeLabel>();
    private final List<TSConnector> connectors = new ArrayList<TSConnector>();
    private TSDChildGraphForestEdge childGraphForestEdge;

    /**
     * @return the labels of this node.
     */
    public List<TSNodeLabel> getLabels() {
        return labels;
    }

    /**
     * @return the connectors of this node.
     */
    public List<TSConnector> getConnectors() {
        return connectors;
    }

    /**
     * @return the link to the nested graph of this node, or null.
     */
    public TSDChildGraphForestEdge getChildGraphForestEdge() {
        return childGraphForestEdge;
    }

    /**
     * Makes the extension that keeps the state of this node while its nested
     * graph is expanded; TSNestingManager calls it. This version has none.
     *
     * @return the extension, or null.
     */
    public Object newExpandedNodeExtension() {
        return null;
    }

    /**
     * @return a new label for this node.
     */
    protected TSNodeLabel newLabel() {
        return new TSNodeLabel();
    }

    /**
     * @return a new connector for this node.
     */
    protected TSConnector newConnector() {
        return new TSConnector();
    }

    /**
     * @return a new graph to nest in this node.
     */
    protected TSGraph newChildGraph() {
        return new TSGraph();
    }

    TSNodeLabel addLabel() {
        return adopt(newLabel(), labels);
    }

    TSConnector addConnector() {
        return adopt(newConnector(), connectors);
    }

    TSGraph addChildGraph() {
        TSGraph graph = adopt(newChildGraph());
        childGraphForestEdge = new TSDChildGraphForestEdge(graph);
        return graph;
    }
}
