/*
 * Reads the TEG file named by the first argument into a graph, then prints that graph and every
 * nested graph as an indented tree, collecting the path nodes of all edges along the way. It then
 * paints those path nodes through their UIs onto a 420 x 200 picture in world coordinates, draws
 * the SVG file to their right, and writes the picture as GIF and JPEG into the output folder.
 * Finally it puts the picture through Java serialization as a SerializableImage and reads it back.
 * printGraph must run before the drawing step, because it fills the list of path nodes that gets
 * drawn.
 */
package com.ralrotro.graphicaldrawing;

import com.ralrotro.drawing.TSConnector;
import com.ralrotro.drawing.TSConnectorLabel;
import com.ralrotro.drawing.TSEdgeLabel;
import com.ralrotro.drawing.TSNodeLabel;
import com.ralrotro.drawing.TSPNode;
import com.ralrotro.drawing.complexity.TSDChildGraphForestEdge;
import com.ralrotro.drawing.geometry.TSConstRect;
import com.ralrotro.drawing.geometry.TSSize;
import com.ralrotro.graph.TSEdge;
import com.ralrotro.graph.TSGraph;
import com.ralrotro.graph.TSGraphObject;
import com.ralrotro.graph.TSNode;
import com.ralrotro.graphicaldrawing.awt.TSEGraphics;
import com.ralrotro.graphicaldrawing.complexity.TSEExpandedNodeExtension;
import com.ralrotro.graphicaldrawing.image.ImageUtils;
import com.ralrotro.graphicaldrawing.image.SerializableImage;
import com.ralrotro.graphicaldrawing.ui.OvalNodeUI;
import com.ralrotro.graphicaldrawing.ui.TSESVGImage;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a TEG file and lists what it holds, draws its path nodes and an SVG
 * image, and writes the picture as GIF, as JPEG and through a
 * SerializableImage.
 * <p>
 * Arguments: the TEG file, the SVG file and the output folder.
 */
public class Example {

    /**
     * Runs the example.
     *
     * @param args  the TEG file, the SVG file and the output folder.
     */
    public static void main(String[] args) throws Exception {
        TSEGraph graph = new TSEGraph();
        try (Reader reader = new FileReader(args[0])) {
            // The graph, with its nested graphs and their objects, is filled in place here, so all
            // later steps see it only after the reader has closed.
            new GraphReaderWithUI(reader).read(graph);
        }
        List<TSEPNode> pathNodes = new ArrayList<TSEPNode>();
        printGraph(graph, 0, pathNodes);

        // the world, y upward, from (-50, -100) to (250, 100); the SVG to its right
        BufferedImage picture = new BufferedImage(420, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, 420, 200);
        // Together with the flip below, this maps world point (x, y) to pixel (x + 50, 100 - y),
        // so world (-50, 100) lands at pixel (0, 0) and world (250, -100) at pixel (300, 200),
        // with y growing upward.
        g.translate(50, 100);
        g.scale(1, -1);
        TSEGraphics graphics = new TSEGraphics(g);
        for (TSEPNode pathNode : pathNodes) {
            ((OvalNodeUI) pathNode.getUI()).draw(graphics);
        }
        // The transform is undone in reverse order, since scale(1, -1) is its own inverse, so the
        // SVG is placed in plain pixels: x 310 to 410, y 50 to 150, to the right of the 300-pixel
        // world area.
        g.scale(1, -1);
        g.translate(-50, -100);
        TSESVGImage.initBatik();
        TSESVGImage.loadImage(args[1]).draw(g, 310, 50, 100, 100);
        g.dispose();

        File folder = new File(args[2]);
        folder.mkdirs();
        // The GIF is encoded into memory first and only then copied to the file.
        ByteArrayOutputStream gif = new ByteArrayOutputStream();
        ImageUtils.writeGIF(gif, picture);
        try (OutputStream out = new FileOutputStream(new File(folder, "graph.gif"))) {
            gif.writeTo(out);
        }
        try (OutputStream out = new FileOutputStream(new File(folder, "graph.jpg"))) {
            ImageUtils.writeJPEG(out, picture, 0.9f);
        }
        System.out.println("wrote graph.gif and graph.jpg in " + folder);

        SerializableImage serializable = new SerializableImage();
        serializable.setImage(picture);
        serializable.setFormat("gif");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(serializable);
        }
        // Reading the image back from the serialized bytes and printing its size shows that the
        // picture survives the round trip; with a null observer, AWT reports -1 for any size it
        // does not yet know.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            Image image = ((SerializableImage) in.readObject()).getImage();
            System.out.println("SerializableImage read back: " + image.getWidth(null) + " x "
                + image.getHeight(null));
        }
    }

    /**
     * Indents by depth: for a main graph at 0, its nodes and edges sit at 1, their labels,
     * connectors and nested graph at 2, and the nested graph's nodes at 3. Because nodes are
     * visited before edges, path nodes of a nested graph are added before those of the outer
     * graph's edges.
     */
    private static void printGraph(TSGraph graph, int depth, List<TSEPNode> pathNodes) {
        print(graph, depth);
        for (TSNode object : graph.getNodes()) {
            TSENode node = (TSENode) object;
            print(node, depth + 1);
            for (TSNodeLabel label : node.getLabels()) {
                print(label, depth + 2);
            }
            for (TSConnector connector : node.getConnectors()) {
                print(connector, depth + 2);
                for (TSConnectorLabel label : connector.getLabels()) {
                    print(label, depth + 3);
                }
            }
            TSDChildGraphForestEdge link = node.getChildGraphForestEdge();
            if (link != null) {
                // The extension stays null unless the node was expanded; TSNestingManager.expand
                // stores it on the link, and the cast expects that stored object to be a
                // TSEExpandedNodeExtension.
                if (link.getExpandedNodeExtension() != null) {
                    TSSize size = ((TSEExpandedNodeExtension) link.getExpandedNodeExtension()).getPreExpandSize();
                    System.out.println(indent(depth + 2) + "expanded; pre-expand size "
                        + size.getWidth() + " x " + size.getHeight());
                }
                printGraph(link.getChildGraph(), depth + 2, pathNodes);
            }
        }
        for (TSEdge object : graph.getEdges()) {
            TSEEdge edge = (TSEEdge) object;
            print(edge, depth + 1);
            for (TSPNode pathNode : edge.getPathNodes()) {
                print(pathNode, depth + 2);
                // TSConstRect sorts its corners on creation, so left is never above right and
                // bottom never above top.
                TSConstRect bounds = ((OvalNodeUI) ((TSEPNode) pathNode).getUI()).getBounds();
                System.out.println(indent(depth + 3) + "bounds: left " + bounds.getLeft() + ", bottom "
                    + bounds.getBottom() + ", right " + bounds.getRight() + ", top " + bounds.getTop());
                pathNodes.add((TSEPNode) pathNode);
            }
            for (TSEdgeLabel label : edge.getLabels()) {
                print(label, depth + 2);
            }
        }
    }

    /**
     * Each object passed in must be a TSEObject for this cast. Resizability is printed only for
     * TSESolidObject, and the UI and URL only when they are not null.
     */
    private static void print(TSGraphObject object, int depth) {
        TSEObject eObject = (TSEObject) object;
        StringBuilder line = new StringBuilder(indent(depth) + object.getClass().getSimpleName()
            + ": center (" + object.getLocalCenterX() + ", " + object.getLocalCenterY() + "), size "
            + object.getLocalWidth() + " x " + object.getLocalHeight());
        if (object instanceof TSESolidObject) {
            line.append(", resizability ").append(((TSESolidObject) object).getResizability());
        }
        if (eObject.getUI() != null) {
            line.append(", UI ").append(eObject.getUI().getClass().getName());
        }
        if (eObject.getURL() != null) {
            line.append(", URL ").append(eObject.getURL());
        }
        System.out.println(line);
    }

    private static String indent(int depth) {
        // Two spaces per level, so a depth of 3 gives six spaces.
        return "  ".repeat(depth);
    }
}
