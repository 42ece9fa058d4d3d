package com.ralrotro.drawing;

import com.ralrotro.graph.TSGraphObject;

/**
 * A label of the connector that owns it.
 */
public class TSConnectorLabel extends TSGraphObject {
}
