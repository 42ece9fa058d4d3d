package com.ralrotro.drawing;

import com.ralrotro.graph.TSEdge;

import java.util.ArrayList;
import java.util.List;

/**
 * An edge with path nodes (its bends) and labels.
 */
public class TSDEdge extends TSEdge {

    private final List<TSPNode> pathNodes = new ArrayList<TSPNode>();
    private final List<TSEdgeLabel> labels = new ArrayList<TSEdgeLabel>();

    /**
     * @return the path nodes of this edge, in order.
     */
    public List<TSPNode> getPathNodes() {
        return pathNodes;
    }

    /**
     * @return the labels of this edge.
     */
    public List<TSEdgeLabel> getLabels() {
        return labels;
    }

    /**
     * @return a new path node for this edge.
     */
    protected TSPNode newPathNode() {
        return new TSPNode();
    }

    /**
     * @return a new label for this edge.
     */
    protected TSEdgeLabel newLabel() {
        return new TSEdgeLabel();
    }

    TSPNode addPathNode() {
        return adopt(newPathNode(), pathNodes);
    }

    TSEdgeLabel addLabel() {
        return adopt(newLabel(), labels);
    }
}
