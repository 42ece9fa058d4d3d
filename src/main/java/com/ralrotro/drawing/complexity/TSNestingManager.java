package com.ralrotro.drawing.complexity;

import com.ralrotro.drawing.TSDNode;

/**
 * Expands nested graphs.
 */
public class TSNestingManager {

    /**
     * Expands the nested graph of a node: its link keeps the state of the
     * node from before. Nothing is laid out or resized.
     *
     * @param node  a node with a nested graph.
     */
    public static void expand(TSDNode node) {
        node.getChildGraphForestEdge().setExpandedNodeExtension(node.newExpandedNodeExtension());
    }
}
