package com.ralrotro.drawing;

import com.ralrotro.graph.TSGraphObject;

/**
 * A label of the node that owns it.
 */
public class TSNodeLabel extends TSGraphObject {
}
