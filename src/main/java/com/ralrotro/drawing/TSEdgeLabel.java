package com.ralrotro.drawing;

import com.ralrotro.graph.TSGraphObject;

/**
 * A label of the edge that owns it.
 */
public class TSEdgeLabel extends TSGraphObject {
}
