package com.ralrotro.drawing;

import com.ralrotro.drawing.geometry.TSSize;
import com.ralrotro.graph.BasicGraphReader;
import com.ralrotro.graph.TSGraph;
import com.ralrotro.graph.TSGraphObject;
import com.ralrotro.graph.TSGraphObjectTable;

import java.io.IOException;
import java.io.Reader;

/**
 * Reads a graph with labels, connectors, path nodes and nested graphs from
 * a TEG stream.
 */
public class DrawingGraphReader extends BasicGraphReader {

    /**
     * The size read last.
     */
    protected TSSize localSize;

    private boolean legacyFormat = true;

    /**
     * Creates a reader of the given stream.
     *
     * @param reader  the stream.
     */
    public DrawingGraphReader(Reader reader) {
        super(reader);
    }

    /**
     * Reads the version line, if any, then fills the given graph.
     *
     * @param graph  the graph to fill.
     */
    public void read(TSGraph graph) throws IOException {
        if (getString().equals("version")) {
            legacyFormat = getInt() < 2;
        } else {
            pushBack();
        }
        super.read(graph);
    }

    /**
     * @return true if the stream has no version line, or one below 2.
     */
    protected boolean isLegacyFormat() {
        return legacyFormat;
    }

    /**
     * Reads the size of an object and keeps it as localSize.
     *
     * @param object  the object.
     */
    protected void readSize(TSGraphObject object) throws IOException {
        super.readSize(object);
        localSize = new TSSize(object.getLocalWidth(), object.getLocalHeight());
    }

    /**
     * Reads the labels, connectors and nested graph of a node, the path
     * nodes and labels of an edge, and the labels of a connector.
     */
    protected boolean readContent(TSGraphObjectTable table, TSGraphObject parent, String keyword)
        throws IOException {
        if (parent instanceof TSDNode) {
            TSDNode node = (TSDNode) parent;
            if (keyword.equals("label")) {
                readContents(table, readNodeLabel(table, node, readId()));
            } else if (keyword.equals("connector")) {
                readContents(table, readConnector(table, node, readId()));
            } else if (keyword.equals("graph")) {
                readGraphBlock(table, node.addChildGraph());
            } else {
                return false;
            }
        } else if (parent instanceof TSDEdge) {
            TSDEdge edge = (TSDEdge) parent;
            if (keyword.equals("label")) {
                readContents(table, readEdgeLabel(table, edge, readId()));
            } else if (keyword.equals("pnode")) {
                parseOpenBracket();
                readContents(table, readPNode(table, edge));
            } else {
                return false;
            }
        } else if (parent instanceof TSConnector && keyword.equals("label")) {
            readContents(table, readConnectorLabel(table, (TSConnector) parent, readId()));
        } else {
            return false;
        }
        return true;
    }

    /**
     * Reads a connector of a node, up to its center.
     *
     * @param table  the objects read so far.
     * @param node   the node.
     * @param id     the id of the connector.
     * @return the new connector.
     */
    protected TSConnector readConnector(TSGraphObjectTable table, TSDNode node, long id)
        throws IOException {
        TSConnector connector = node.addConnector();
        readHeader(table, connector, id);
        return connector;
    }

    /**
     * Reads a label of a node, up to its size.
     *
     * @param table  the objects read so far.
     * @param node   the node.
     * @param id     the id of the label.
     * @return the new label.
     */
    protected TSNodeLabel readNodeLabel(TSGraphObjectTable table, TSDNode node, long id)
        throws IOException {
        return readLabel(table, node.addLabel(), id);
    }

    /**
     * Reads a label of an edge, up to its size.
     *
     * @param table  the objects read so far.
     * @param edge   the edge.
     * @param id     the id of the label.
     * @return the new label.
     */
    protected TSEdgeLabel readEdgeLabel(TSGraphObjectTable table, TSDEdge edge, long id)
        throws IOException {
        return readLabel(table, edge.addLabel(), id);
    }

    /**
     * Reads a label of a connector, up to its size.
     *
     * @param table      the objects read so far.
     * @param connector  the connector.
     * @param id         the id of the label.
     * @return the new label.
     */
    protected TSConnectorLabel readConnectorLabel(TSGraphObjectTable table,
                                                  TSConnector connector, long id)
        throws IOException {
        return readLabel(table, connector.addLabel(), id);
    }

    /**
     * Reads a path node of an edge, up to its center.
     *
     * @param table  the objects read so far.
     * @param edge   the edge.
     * @return the new path node.
     */
    protected TSPNode readPNode(TSGraphObjectTable table, TSDEdge edge) throws IOException {
        TSPNode pathNode = edge.addPathNode();
        readCenter(pathNode);
        return pathNode;
    }

    private <T extends TSGraphObject> T readLabel(TSGraphObjectTable table, T label, long id)
        throws IOException {
        readHeader(table, label, id);
        readSize(label);
        return label;
    }
}
