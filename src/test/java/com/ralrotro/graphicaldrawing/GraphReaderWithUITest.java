/*
 * Checks that GraphReaderWithUI turns a TEG text stream into a TSEGraph, UIs and nested graphs
 * included. Each test builds a stream string, passes it to read, then walks the resulting nodes,
 * edges, labels, connectors and child graphs to compare them with the values the stream set. The
 * helper node wraps a body in a node block with a fixed center and size, which keeps the streams
 * short. A stream that starts with "version 2" is read as current and one without it as legacy;
 * the connector test shows that this choice changes default sizes.
 */
package com.ralrotro.graphicaldrawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralrotro.drawing.TSConnector;
import com.ralrotro.drawing.TSDEdge;
import com.ralrotro.drawing.TSDNode;
import com.ralrotro.graph.TSGraph;
import com.ralrotro.graphicaldrawing.complexity.TSEExpandedNodeExtension;
import com.ralrotro.graphicaldrawing.ui.OvalNodeUI;

import java.io.IOException;
import java.io.StringReader;

import org.junit.Test;

public class GraphReaderWithUITest {

    /** Reads a TEG text into a new TSEGraph. */
    public static TSEGraph read(String teg) throws IOException {
        // Each call fills a fresh graph, so no state is carried between reads; OvalNodeUITest and
        // PNodeUITest also build their graphs through this method.
        TSEGraph graph = new TSEGraph();
        new GraphReaderWithUI(new StringReader(teg)).read(graph);
        return graph;
    }

    /**
     * The body goes on its own line between the header and the closing brace, so node(8, "") gives
     * "node { id 8 center 0 0 size 10 10\n\n}\n", a node with no children.
     */
    private static String node(int id, String body) {
        return "node { id " + id + " center 0 0 size 10 10\n" + body + "\n}\n";
    }

    @Test
    public void readsObjectsWithTheirUIsURLsAndExpandState() throws IOException {
        // Node 2 carries a URL, a UI with a color and an originalUI, a label, and a connector with
        // its own label; node 6 holds nested graph 7; edge 9 runs from 2 to 6. The expandState
        // block follows the graph and names graph 7 by id, so it is resolved against objects that
        // have already been read.
        TSEGraph graph = read("version 2\ngraph { id 1\n"
            + "node { id 2 url http://host/a center 1 2 size 30 20 resize 3\n"
            + "ui { name com.ralrotro.graphicaldrawing.ui.OvalNodeUI\ncolor #ff0000\n"
            + "originalUI { name com.ralrotro.graphicaldrawing.ui.OvalNodeUI\n}\n}\n"
            + "label { id 3 center 0 -10 size 8 4 resize 2 }\n"
            + "connector { id 4 center 15 0 width 6 height 8 label { id 5 center 15 5 size 4 2 } }\n}\n"
            + "node { id 6 center 100 0 size 40 40\ngraph { id 7\n" + node(8, "") + "}\n}\n"
            + "edge { id 9 source 2 target 6\nui { name com.ralrotro.graphicaldrawing.ui.TSEEdgeUI\n"
            + "bendWidth 4\n}\npnode { center 50 5 } label { id 10 center 50 10 size 6 3 } }\n}\n"
            + "expandState { nestedGraph 7 preExpandWidth 25 preExpandHeight 15\n"
            + "preExpandOriginalWidth 26 preExpandOriginalHeight 16 preExpandResize 1 }\n");

        // Nodes come back in stream order, so index 0 is id 2 and index 1 is id 6.
        TSENode first = (TSENode) graph.getNodes().get(0);
        assertEquals(2.0, first.getLocalCenterY(), 0);
        assertEquals(30.0, first.getLocalWidth(), 0);
        assertEquals(3, first.getResizability());
        assertEquals("http://host/a", first.getURL().toString());
        OvalNodeUI ui = (OvalNodeUI) first.getUI();
        // The color "#ff0000" is read as opaque red, 0xffff0000 in ARGB.
        assertEquals(0xffff0000, ui.getFillColor().getRGB());
        // The originalUI block nested inside ui becomes the node's separate original UI.
        assertTrue(first.getOriginalUI() instanceof OvalNodeUI);
        TSENodeLabel label = (TSENodeLabel) first.getLabels().get(0);
        assertEquals(2, label.getResizability());
        assertEquals(-10.0, label.getLocalCenterY(), 0);
        TSEConnector connector = (TSEConnector) first.getConnectors().get(0);
        assertEquals(8.0, connector.getLocalHeight(), 0);
        assertEquals(4.0, ((TSEConnectorLabel) connector.getLabels().get(0)).getLocalWidth(), 0);

        TSENode holder = (TSENode) graph.getNodes().get(1);
        // The child graph of node 6 is reached through its forest edge, and its parent points back
        // at the same holder object.
        TSGraph nested = holder.getChildGraphForestEdge().getChildGraph();
        assertSame(holder, nested.getParent());
        assertTrue(nested.getNodes().get(0) instanceof TSENode);
        // The expandState values land on the forest edge's extension: preExpandWidth 25 as the
        // width, preExpandOriginalHeight 16 as the original height, and preExpandResize 1.
        TSEExpandedNodeExtension state = (TSEExpandedNodeExtension)
            holder.getChildGraphForestEdge().getExpandedNodeExtension();
        assertEquals(25.0, state.getPreExpandSize().getWidth(), 0);
        assertEquals(16.0, state.getPreExpandOriginalSize().getHeight(), 0);
        assertEquals(1, state.getPreExpandResizability());

        TSEEdge edge = (TSEEdge) graph.getEdges().get(0);
        // The target id 6 resolves to the very node object read earlier, so edge ends are linked
        // by id.
        assertSame(holder, edge.getTargetNode());
        assertEquals(4.0, edge.getEdgeUI().getBendWidth(), 0);
        assertEquals(50.0, ((TSEPNode) edge.getPathNodes().get(0)).getLocalCenterX(), 0);
        assertEquals(6.0, ((TSEEdgeLabel) edge.getLabels().get(0)).getLocalWidth(), 0);
    }

    @Test
    public void onlyALegacyStreamGivesConnectorsAFiveByFiveSize() throws IOException {
        // The same one-node stream is read twice. A connector that gives only a center gets a 5 by
        // 5 size without a version line, and width 0 with "version 2".
        String graph = "graph { id 1\n" + node(2, "connector { id 3 center 0 0 }") + "}\n";
        TSConnector legacy = ((TSDNode) read(graph).getNodes().get(0)).getConnectors().get(0);
        assertEquals(5.0, legacy.getLocalWidth(), 0);
        assertEquals(5.0, legacy.getLocalHeight(), 0);
        TSConnector current = ((TSDNode) read("version 2\n" + graph).getNodes().get(0)).getConnectors().get(0);
        assertEquals(0.0, current.getLocalWidth(), 0);
    }

    @Test
    public void mapsOldUINamesAndSkipsUnknownOnes() throws IOException {
        // Three UI cases. The old package name com.ralrotro.editor.ui is mapped to the current
        // class. An unknown class name yields a null UI, and its color and originalUI lines are
        // passed over. The current name is read as it stands. The third node also shows that
        // reading goes on after the skipped block.
        TSEGraph graph = read("graph { id 1\n"
            + node(2, "ui { name com.ralrotro.editor.ui.OvalNodeUI\n}")
            + node(3, "ui { name com.ralrotro.NoSuchUI\ncolor #ff0000\noriginalUI { name X\n}\n}")
            + node(4, "ui { name com.ralrotro.graphicaldrawing.ui.OvalNodeUI\n}") + "}\n");
        assertTrue(((TSENode) graph.getNodes().get(0)).getUI() instanceof OvalNodeUI);
        assertNull(((TSENode) graph.getNodes().get(1)).getUI());
        assertTrue(((TSENode) graph.getNodes().get(2)).getUI() instanceof OvalNodeUI);
    }

    @Test
    public void skipsPathNodeUIs() throws IOException {
        TSEGraph graph = read("graph { id 1\n" + node(2, "") + "edge { id 3 source 2 target 2\n"
            + "pnode { center 1 1 ui { name com.ralrotro.graphicaldrawing.ui.TSEEdgeUI\n} } }\n}\n");
        TSDEdge edge = (TSDEdge) graph.getEdges().get(0);
        // Although the stream names TSEEdgeUI inside the pnode, the path node's UI is still an
        // OvalNodeUI.
        assertTrue(((TSEPNode) edge.getPathNodes().get(0)).getUI() instanceof OvalNodeUI);
    }

    @Test
    public void faultsInTheStreamRaiseIOException() {
        // The four faults are an edge whose source and target id 7 name no node, the misspelled
        // key "centre", a stream that ends inside a node, and an expandState that names id 2, a
        // node rather than a nested graph, with no preExpandResize.
        String[] streams = {
            "graph { id 1\nedge { id 2 source 7 target 7 }\n}\n",
            "graph { id 1\nnode { id 2 centre 0 0 size 1 1 }\n}\n",
            "graph { id 1\nnode { id 2 center 0 0",
            "graph { id 1\n" + node(2, "") + "}\nexpandState { nestedGraph 2 preExpandWidth 1 "
                + "preExpandHeight 1 preExpandOriginalWidth 1 preExpandOriginalHeight 1 }\n",
        };
        // Each stream must fail with IOException. One that reads without error reaches fail, and
        // any other exception type escapes the catch and errors the test.
        for (String stream : streams) {
            try {
                read(stream);
                fail("read " + stream);
            } catch (IOException expected) {
            }
        }
    }
}
