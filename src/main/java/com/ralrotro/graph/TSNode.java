package com.ralrotro.graph;

/**
 * A node of a graph.
 */
public class TSNode extends TSGraphObject {
}
