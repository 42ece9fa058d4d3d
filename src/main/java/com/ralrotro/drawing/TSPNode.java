package com.ralrotro.drawing;

import com.ralrotro.graph.TSNode;

/**
 * A path node: a bend of the edge that owns it.
 */
public class TSPNode extends TSNode {
}
