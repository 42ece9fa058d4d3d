package com.ralrotro.drawing;

import com.ralrotro.graph.TSGraphObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A connector of the node that owns it, with labels.
 */
public class TSConnector extends TSGraphObject {

    private final List<TSConnectorLabel> labels = new ArrayList<TSConnectorLabel>();

    /**
     * @return the labels of this connector.
     */
    public List<TSConnectorLabel> getLabels() {
        return labels;
    }

    /**
     * @return a new label for this connector.
     */
    protected TSConnectorLabel newLabel() {
        return new TSConnectorLabel();
    }

    TSConnectorLabel addLabel() {
        return adopt(newLabel(), labels);
    }
}
