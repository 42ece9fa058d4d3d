/*
 * Checks the geometry of PNodeUI: its bounds, intersection tests and invalid region grow by the
 * edge's bend size around the path node center. GRAPH and pathNodeUI are also used by
 * OvalNodeUITest.
 */
package com.ralrotro.graphicaldrawing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralrotro.drawing.TSDEdge;
import com.ralrotro.drawing.TSDNode;
import com.ralrotro.drawing.geometry.TSConstRect;
import com.ralrotro.drawing.geometry.TSExpTransform;
import com.ralrotro.graph.TSGraph;
import com.ralrotro.graphicaldrawing.GraphReaderWithUITest;
import com.ralrotro.graphicaldrawing.TSEPNode;
import com.ralrotro.graphicaldrawing.TSTransform;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PNodeUITest {

    /** A graph with an edge whose bends are 6 by 4 and a path node at (10, 20). */
    static final String GRAPH = "graph { id 1\nnode { id 2 center 0 0 size 1 1 }\n"
        + "edge { id 3 source 2 target 2\nui { name com.ralrotro.graphicaldrawing.ui.TSEEdgeUI\n"
        + "bendWidth 6\nbendHeight 4\n}\npnode { center 10 20 } }\n}\n";

    /** The UI of the first path node of the first edge of a graph. */
    static PNodeUI pathNodeUI(TSGraph graph) {
        // The casts assume that the first edge has a TSEPNode as its first path node; any other
        // graph fails here with ClassCastException.
        return (PNodeUI) ((TSEPNode) ((TSDEdge) graph.getEdges().get(0)).getPathNodes().get(0)).getUI();
    }

    @Test
    public void boundsAreWidenedByTheBendSize() throws IOException {
        PNodeUI ui = pathNodeUI(GraphReaderWithUITest.read(GRAPH));
        // Center (10, 20) with a 6 by 4 bend gives left 10 - 3 = 7, right 13, top 20 + 2 = 22 and
        // bottom 18, so top is above bottom with y growing upward.
        assertEquals(7.0, ui.getLeft(), 0);
        assertEquals(13.0, ui.getRight(), 0);
        assertEquals(22.0, ui.getTop(), 0);
        assertEquals(18.0, ui.getBottom(), 0);
        // A rectangle starting at x 12.9 overlaps the right bound 13 and one at 13.1 misses it; y
        // 21.9 and 22.1 test the top bound 22 the same way.
        assertTrue(ui.intersects(12.9, 0, 20, 30));
        assertFalse(ui.intersects(13.1, 0, 20, 30));
        assertTrue(ui.intersects(0, 21.9, 30, 40));
        assertFalse(ui.intersects(0, 22.1, 30, 40));
        // With default transforms, the region equals the bounds.
        TSConstRect region = ui.getInvalidRegion(new TSTransform(), new TSExpTransform());
        assertEquals(7.0, region.getLeft(), 0);
        assertEquals(13.0, region.getRight(), 0);
        assertEquals(18.0, region.getBottom(), 0);
        assertEquals(22.0, region.getTop(), 0);

        List ids = new ArrayList(Arrays.asList("other"));
        // The method adds no IDs to the list, so it keeps only the entry that was already there.
        ui.getInspectorPropertyIDs(ids);
        assertEquals(Arrays.asList("other"), ids);
    }

    @Test
    public void nestedPathNodeGetsItsRegionFromItsCumulativeCenter() throws IOException {
        // GRAPH is nested in node 11 at (100, 50). Left 107 = 100 + 7 and bottom 68 = 50 + 18, so
        // the region uses the parent's center plus the local one.
        TSGraph graph = GraphReaderWithUITest.read("graph { id 10\n"
            + "node { id 11 center 100 50 size 40 40\n" + GRAPH + "}\n}\n");
        TSGraph nested = ((TSDNode) graph.getNodes().get(0)).getChildGraphForestEdge().getChildGraph();
        TSConstRect region = pathNodeUI(nested).getInvalidRegion(new TSTransform(), new TSExpTransform());
        assertEquals(107.0, region.getLeft(), 0);
        assertEquals(68.0, region.getBottom(), 0);
    }
}
